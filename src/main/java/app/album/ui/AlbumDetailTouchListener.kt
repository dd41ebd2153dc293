/*
 * Watches touches on the album detail RecyclerView before its children get them, only to close the
 * enlarged image when a gesture ends.
 */
package app.album.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.ui.album.AlbumDetailActivity

/**
 * [RecyclerView.OnItemTouchListener] for [AlbumDetailActivity] that hides the enlarged image when
 * a touch on the RecyclerView ends.
 */
internal class AlbumDetailTouchListener(
    private val activity: AlbumDetailActivity
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP) {
            if (activity.binding.enlargementImageView.visibility == View.VISIBLE) {
                activity.binding.enlargementImageView.visibility = View.GONE
            }
        }
        // Never intercepts, so scrolling and item clicks still work. Because of that, onTouchEvent
        // is never routed here, and the two methods below are left empty.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
