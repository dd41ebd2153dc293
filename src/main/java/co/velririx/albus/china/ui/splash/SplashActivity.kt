/*
 * Decides where the app goes after launch. onCreate captures a deep link, either an albus-scheme
 * URI whose host is the target or an https link to deeplink.example whose first path segment is
 * the target, and saves it with its referrer. A push extra then overrides the target with
 * "information". onStart checks the network and loads startup data for the previous month. The
 * view model's result chooses between the walkthrough and the main screen, and the main screen
 * receives the target, query list and URI. Without a network, a reload dialog repeats the check
 * through its listener.
 */
package co.velririx.albus.china.ui.splash

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import co.velririx.albus.china.R
import app.chat.state.OnboardingStep
import app.chat.state.Result2
import co.velririx.albus.china.ui.main.MainActivity
import co.velririx.albus.china.ui.walkthrough.WalkThroughActivity
import app.util.AppUtils
import app.util.DialogUtils
import app.splash.dialog.FinishOnClickListener
import app.splash.dialog.StartupViewModel as SplashViewModel
import app.util.FileStorage
import co.velririx.albus.china.util.UrlSchemeUtil
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SplashActivity : AppCompatActivity() {

  private var timeMillis: Long = 0
  private var host: String? = null
  private var yearAndMonth: String? = null
  private var uri: Uri? = null

  private val viewModel: SplashViewModel by viewModel()
  private var queryParameters: ArrayList<String> = ArrayList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)

    uri = intent.data
    // The scheme comparison is case-sensitive, and a null scheme simply fails it.
    if (intent.data != null && intent.data!!.scheme.equals("albus")) {
      host = intent.data?.host
      yearAndMonth = uri?.getQueryParameter("yearAndMonth")

      queryParameters = UrlSchemeUtil.getQueryList(getIntent().data)

      logIntentData()
      // Stores the target together with the referrer query parameter, which may be null.
      viewModel.saveSetting(host!!, uri!!.getQueryParameter("referrer"))
    } else if (intent.data != null
        && intent.data!!.scheme != null
        && intent.data!!.host != null
        && intent.data!!.scheme == "https"
        && intent.data!!.host == "deeplink.example") {
      // Here the target is the first path segment: a path of /information/x gives "information". A
      // path with no segments gives an empty string rather than null.
      host = intent.data?.pathSegments?.firstOrNull() ?: ""
      yearAndMonth = uri?.getQueryParameter("yearAndMonth")

      queryParameters = UrlSchemeUtil.getQueryList(getIntent().data)

      logIntentData()
      viewModel.saveSetting(host!!, uri!!.getQueryParameter("referrer"))
    }
    // The push flag wins even without a deep link. In that case MainActivity gets an empty query
    // list and a null URI.
    if (intent.getBooleanExtra("push", false)) {
      host = "information"
    }

    viewModel.markFirstLaunch()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every onStart, so returning to this activity starts the load again.
    if (AppUtils.isNetworkAvailable(applicationContext)) {
      loadMonthlyCard()
    } else {
      DialogUtils.showNetworkErrorReloadDialog(this, permissionClickListener)
    }
  }

  /**
   * While still offline, the listener shows the same dialog again with itself attached, so the
   * user can retry as often as needed.
   */
  private val permissionClickListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
    if (AppUtils.isNetworkAvailable(applicationContext)) {
      loadMonthlyCard()
    } else {
      DialogUtils.showNetworkErrorReloadDialog(this, permissionClickListener)
    }
  }

  private fun loadMonthlyCard() {
    // Calendar.MONTH is zero-based, so adding one yields 1 to 12. A start in January gives that
    // year and 1 as the format arguments.
    timeMillis = AppUtils.getPreviousMonthStartMillis()
    val calendar = Calendar.getInstance().apply {
      timeInMillis = timeMillis
    }
    val fileName = applicationContext.getString(
      R.string.month_file_name,
      calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH) + 1)
    val file = FileStorage.getMonthlySmallFile(applicationContext, fileName)
    // The returned LiveData is observed with this activity as lifecycle owner, so results arrive
    // only while it is started.
    viewModel
      .launchStartup(timeMillis, fileName, file)
      .observe(this, Observer { result ->
        Timber.d("### result: %s", result)
        when (result) {
          is Result2.Success -> {
            // Steps other than WALK_THROUGH and TOP leave the splash screen showing.
            val onboardingStep = result.data as OnboardingStep
            if (onboardingStep == OnboardingStep.WALK_THROUGH) {
              startActivity(WalkThroughActivity.newIntent(this, timeMillis))
              finish()
            } else if (onboardingStep == OnboardingStep.TOP) {
              // host is non-null only when a deep link matched or the push flag was set.
              if (host != null) {
                val intent = MainActivity.newIntent(this, timeMillis)
                intent.putExtra("scheme", host)
                intent.putExtra("query_parameter", queryParameters)
                intent.putExtra(Uri::class.java.simpleName, uri)
                startActivity(intent)
              } else {
                startActivity(MainActivity.newIntent(this, timeMillis))
              }
              finish()
            }
          }
          is Result2.Failure -> {
            // The dialog cannot be dismissed by back or by tapping outside. Its only button hands
            // this activity to FinishOnClickListener.
            AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
              .setTitle(getString(R.string.dialog_error_title))
              .setMessage(getString(R.string.error_message_finish))
              .setPositiveButton(getString(R.string.dialog_ok), FinishOnClickListener(this))
              .setCancelable(false)
              .show()
          }
          else -> {}
        }
      })
  }

  /**
   * Logs only when a URI came with the intent. It reads the fields already captured in onCreate.
   */
  private fun logIntentData() {
    uri?.apply {
      Timber.d("### onCreate: Scheme %s", this.scheme)
      Timber.d("### onCreate: Host %s", this.host)
      Timber.d("### onCreate: Path %s", this.path)
      Timber.d("### onCreate: yearAndMonth %s", uri?.getQueryParameter("yearAndMonth"))
      Timber.d("### onCreate: mShareParameter %s", yearAndMonth)
      Timber.d("### onCreate: itemTitle %s", uri?.getQueryParameter("itemTitle"))
      Timber.d("### onCreate: %s", this.toString())
    }
  }

}
