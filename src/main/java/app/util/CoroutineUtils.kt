/*
 * Gathers helpers that Java screens call as static methods on the CoroutineUtils object through
 * @JvmStatic, and that Kotlin code reaches as top-level functions and extensions. Several names
 * are aliases that just forward to another function, so a change in behaviour belongs in the
 * target. Scopes come from MainScope and are ended with cancelScope. Toasts and dialogs need an
 * attached fragment.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.velririx.albus.china.R
import co.velririx.albus.china.data.exception.UnauthorizedException
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.ui.main.MainActivity
import co.velririx.albus.china.util.addFragment as addToContainer
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

/**
 * Screen helpers shared by the activities and fragments: coroutine scopes, titles, messages and
 * the common handling of a request that failed because the session ended.
 */
object CoroutineUtils {

    /** A scope on the main thread for a screen; cancel it when the screen goes. */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun showError(fragment: Fragment, exception: Exception) = fragment.showToast(exception)

    /** Sets the title of the hosting activity's action bar. */
    @JvmStatic
    fun updateTitle(fragment: Fragment, title: String) {
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    @JvmStatic
    fun setToolbarTitle(fragment: Fragment, title: String) = updateTitle(fragment, title)

    /** The user agent the app's web views send. */
    @JvmStatic
    fun getUserAgent(): String = (System.getProperty("http.agent") ?: "Android") + " AlbusChina"

    /**
     * Same value as getUserAgent: the http.agent system property, or "Android" when that is unset,
     * followed by a fixed suffix.
     */
    @JvmStatic
    fun userAgent(): String = getUserAgent()

    /** A stable identifier of this device model and build, without reading any user data. */
    @JvmStatic
    fun getDeviceIdentifier(): String =
        UUID.nameUUIDFromBytes("${Build.MANUFACTURER}/${Build.MODEL}/${Build.FINGERPRINT}".toByteArray()).toString()

    /**
     * Handles the errors every screen treats alike: when the session has ended, the main screen
     * opens for the given month. True when the error was handled here.
     */
    @JvmStatic
    fun handleError(activity: Activity, exception: Exception?, monthFirstDate: Long): Boolean {
        // Only UnauthorizedException is handled; any other exception, or null, returns false with
        // no side effects.
        if (exception !is UnauthorizedException) return false
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and finishes the
        // activities above it, instead of stacking a new one.
        activity.startActivity(MainActivity.newIntent(activity, monthFirstDate)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        activity.finish()
        return true
    }

    /**
     * Tells the user that the cart is empty: the cart screen's and the product page's answer when
     * the cart turns out to hold nothing (or cannot be read) as the user goes on to the cart.
     */
    @JvmStatic
    fun showMessage(activity: Activity) =
        Toast.makeText(activity, R.string.store_cart_empty, Toast.LENGTH_SHORT).show()

    /** The shop's name for [showMessage], when it finds the cart empty. */
    @JvmStatic
    fun start(activity: Activity) = showMessage(activity)

    @JvmStatic
    fun addFragment(activity: AppCompatActivity, fragment: Fragment) =
        activity.addToContainer(fragment)

    /** Shows the product's thumbnail in the view. */
    @JvmStatic
    fun loadThumbnail(view: ImageView, product: Product?) {
        val url = product?.thumbnailURL
        // A missing product, or a null or empty URL, clears the view, so a reused view does not
        // keep an earlier image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            Picasso.get().load(url).into(view)
        }
    }
}

fun createScope(): CoroutineScope = CoroutineUtils.createScope()

/**
 * Cancels the scope's Job and, with it, every coroutine launched in the scope.
 */
fun CoroutineScope.cancelScope() = cancel()

/**
 * Launches with the scope's own context and the default start; the returned Job lets the caller
 * cancel just this block.
 */
fun CoroutineScope.launchScoped(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

fun Fragment.showToast(exception: Exception) {
    // Logged first, so the exception is recorded even if the fragment is detached and the context
    // calls below throw.
    timber.log.Timber.e(exception)
    // A null or blank message falls back to error_message_unknown; an exception whose message is "
    // ", for example, shows the generic text.
    val message = exception.localizedMessage?.takeIf { it.isNotBlank() } ?: getString(R.string.error_message_unknown)
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(@StringRes message: Int) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

fun Fragment.showMessage(@StringRes message: Int) = showToast(message)

/** Shows the message in a dialog that the user closes. */
fun Fragment.showPopupMessage(message: String) {
    // The OK button has no listener; the dialog closes itself on the click.
    AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_ok, null)
        .show()
}

/**
 * preferences() and sharedPreferences() both return PreferenceHelper's instance for this context;
 * editablePreferences returns its editor.
 */
fun Context.preferences(): SharedPreferences = PreferenceHelper.getPreferences(this)

fun Context.sharedPreferences(): SharedPreferences = preferences()

fun Context.editablePreferences(): SharedPreferences.Editor = PreferenceHelper.getEditor(this)

val String.isAllDigits: Boolean get() = j.z.AppUtils.isAllDigits(this)

/**
 * 1000L makes the product a Long, so a large Int does not overflow; 90 seconds moves the date by
 * 90,000 ms, and a negative count moves it back.
 */
fun Date.addSeconds(seconds: Int): Date = Date(time + seconds * 1000L)

/**
 * Forwards to the imported addFragment extension, which is renamed addToContainer to avoid the
 * name clash.
 */
fun AppCompatActivity.addFragment(fragment: Fragment) = addToContainer(fragment)
