/*
 * Click listener tied to one AlbumDetailActivity, which any click ends.
 */
package app.album.ui

import android.app.Activity
import android.view.View
import co.velririx.albus.china.ui.album.AlbumDetailActivity

/** Sets [Activity.RESULT_OK] and closes [AlbumDetailActivity]. */
internal class AlbumDetailFinishListener(private val activity: AlbumDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Set before finish so the result goes out with the closing activity.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
