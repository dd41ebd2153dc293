package app.album.ui

import android.view.MotionEvent
import android.view.View
import co.velririx.albus.china.ui.album.AlbumDetailActivity

/** While the enlarged image is shown, consumes touches and hides it when a touch ends. */
internal class EnlargementTouchListener(private val activity: AlbumDetailActivity) : View.OnTouchListener {

    /**
     * While the image is visible, every touch but ACTION_UP is consumed.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (activity.binding.enlargementImageView.visibility == View.VISIBLE) {
            if (event.action == MotionEvent.ACTION_UP) {
                activity.binding.enlargementImageView.visibility = View.GONE
                // The UP is not consumed, even though it hides the image.
                return false
            }
            return true
        }
        return false
    }
}
