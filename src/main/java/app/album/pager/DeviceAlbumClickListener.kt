/*
 * Handles a click on one album item. In a mode other than Integer.MIN_VALUE, the item is passed to
 * the host's callback once. Otherwise a "device" item is toggled: a new selection is checked
 * against a cap of 50 and against the allowance freeCount + addCount, can grow that allowance by
 * one when a preference is set, or else opens the host's add dialog. Deselecting removes the item
 * and rebinds the adapter.
 */
package app.album.pager

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.album.detail.AlbumDetailRepository
import j.z.AppUtils as AlbumUtil
import app.util.AppUtils
import app.util.PreferenceHelper
import co.velririx.albus.china.R

internal class DeviceAlbumClickListener(
    private val host: AlbumDetailAdapter,
    private val album: AlbumDetailRepository,
    private val selectFrame: ConstraintLayout,
    private val context: Context,
    private val selectCount: TextView,
    private val listener: AlbumDetailAdapter.Listener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The callback is cleared after one delivery, so later clicks deliver nothing until the
        // host sets a new one.
        if (this.host.mode != Integer.MIN_VALUE) {
            this.host.callback?.select(this.album)
            this.host.callback = null
        } else if (this.album.type == "device") {
            val visibility = this.selectFrame.visibility
            if (visibility == View.GONE) {
                var imageSelectData = AlbumUtil.getImageSelectData(this.context)!!
                val count = imageSelectData.freeCount + imageSelectData.addCount
                // The cap of 50 is checked before the allowance, so it applies even when the
                // allowance is larger.
                if (AlbumUtil.getSelectedCount(this.context) == 50) {
                    AppUtils.showMaxImageAlert(this.context)
                    return
                }
                // For example, freeCount 10 and addCount 2 give a limit of 12: with 11 selected
                // the item is added, and with 12 the code moves on to the preference check.
                if (AlbumUtil.getSelectedCount(this.context) < count) {
                    AlbumUtil.addSelectGallery(this.context, this.album, this.host.albumId)
                    this.selectFrame.visibility = View.VISIBLE
                    val selectedPosition = AlbumUtil.getSelectedPosition(
                        this.context,
                        this.album.path
                    )
                    this.selectCount.text = selectedPosition
                    return
                }
                // When the preference is true, addCount is raised and saved before adding, so each
                // click past the limit grows the allowance by one, for example from 12 to 13.
                if (PreferenceHelper.getPreferences(this.context)
                        .getBoolean(this.context.getString(R.string.preferences_add_print), false)
                ) {
                    imageSelectData = AlbumUtil.getImageSelectData(this.context)!!
                    imageSelectData.addCount++
                    AlbumUtil.saveImageSelectData(this.context, imageSelectData)
                    AlbumUtil.addSelectGallery(this.context, this.album, this.host.albumId)
                    this.selectFrame.visibility = View.VISIBLE
                    val selectedPosition = AlbumUtil.getSelectedPosition(
                        this.context,
                        this.album.path
                    )
                    this.selectCount.text = selectedPosition
                    return
                }
                // With the allowance used up and the preference off, the host's dialog decides
                // what happens next.
                this.host.showAddDialog(this.listener, this.album)
            } else {
                this.selectFrame.visibility = View.GONE
                AlbumUtil.removeSelectGallery(this.context, this.album.path)
                // Every item is rebound, so other items can redraw their selection state after
                // this removal.
                this.host.notifyDataSetChanged()
            }
        }
    }
}
