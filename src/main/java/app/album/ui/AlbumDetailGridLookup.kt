/*
 * Passes the base scroll listener's load-more call on to the activity together with the adapter,
 * so the paging logic stays in the activity; the base listener is built on gridLayoutManager.
 */
package app.album.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.album.pager.AlbumDetailAdapter
import co.velririx.albus.china.ui.album.AlbumDetailActivity

/** [AlbumDetailActivity.EndlessScrollListener] for the album detail grid. */
internal class AlbumDetailGridLookup(
    private val activity: AlbumDetailActivity,
    private val adapter: AlbumDetailAdapter,
    layoutManager: GridLayoutManager,
    gridLayoutManager: GridLayoutManager
) : AlbumDetailActivity.EndlessScrollListener(gridLayoutManager) {

    override fun onLoadMore() = activity.onLoadMore(adapter)
}
