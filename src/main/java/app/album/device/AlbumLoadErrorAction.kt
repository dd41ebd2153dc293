/*
 * Handles a failed device album load by hiding the fragment's loading view, recording the
 * throwable with Crashlytics and showing the album error toast; it is the error callback of the
 * fragment's load subscription.
 */
package app.album.device

import android.content.Context
import android.view.View
import app.util.AppUtils
import co.velririx.albus.china.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import rx.functions.Action1

class AlbumLoadErrorAction(
    private val fragment: DeviceAlbumFragment,
    private val context: Context) : Action1<Throwable> {

    override fun call(t: Throwable) {
        fragment.binding.includeLoadingView.loadingView.visibility = View.GONE
        FirebaseCrashlytics.getInstance().recordException(t)
        AppUtils.showToast(context,  R.string.album_get_error)
    }
}
