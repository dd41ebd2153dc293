package app.album.ui

import androidx.recyclerview.widget.GridLayoutManager
import co.velririx.albus.china.ui.album.AlbumDetailActivity

/**
 * Span sizes for the album detail grid.
 */
class AlbumDetailSpanSizeLookup(
    private val activity: AlbumDetailActivity,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * position must index activity.photos. With spanCount 3, a Long.MIN_VALUE item fills a third
     * of a row.
     */
    override fun getSpanSize(position: Int): Int {
        // Photos (labelDate Long.MIN_VALUE) take one span; month headers take the whole row.
        return if (activity.photos[position].labelDate == Long.MIN_VALUE) 1 else spanCount
    }
}
