/*
 * Runs the phone-number registration flow. It reads the mode from the launching intent, passes it
 * to the view model and starts on the phone-number screen. Three nested observers turn the view
 * model's LiveData into AuthCallback calls on the activity itself. Those calls push the code-entry
 * screen or the invitation screen onto the back stack, show an error, or close the activity. The
 * mode is handed to the view model before any observer is attached.
 */
package co.velririx.albus.china.ui.registration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import co.velririx.albus.china.R
import app.ui.binding.FrameContainerBinding as ActivityPhoneNumberBinding
import app.chat.state.Result2
import app.sms.InvitationCodeFragment
import a.a.a.a.a.u.auth.AuthCodeFragment
import app.address.viewmodel.PhoneNumberFragment
import co.velririx.albus.china.util.UrlSchemeUtil
import co.velririx.albus.china.util.addFragment
import app.auth.register.AuthCallback
import app.auth.register.AuthMode
import app.auth.register.AuthViewModel as RegistrationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RegistrationActivity : AppCompatActivity(), AuthCallback {

  private lateinit var binding: ActivityPhoneNumberBinding
  private lateinit var registrationMode: AuthMode
  private val viewModel by viewModel<RegistrationViewModel>()

  companion object {
    @JvmStatic
    fun createIntent(context: Context, registrationMode: AuthMode): Intent {
      val intent = Intent(context, RegistrationActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
      intent.putExtra("co.velririx.albus.china.EXTRA_KEY_REGISTRATION_MODE", registrationMode)
      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.markFirstAddressSeen()

    binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_number)
    binding.lifecycleOwner = this

    // A missing or null extra finishes the activity and returns at once, so no observers or
    // fragment are set up.
    registrationMode = intent.getSerializableExtra("co.velririx.albus.china.EXTRA_KEY_REGISTRATION_MODE") as AuthMode?
        ?: run {
          finish()
          return
        }

    Timber.d("### RegistrationMode: $registrationMode")

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }

    viewModel.setMode(registrationMode)

    viewModel.getAuthResult().observe(this, ResultObserver(this))
    viewModel.getShowSignUp().observe(this, CompletionObserver(this))
    viewModel.getResendEnabled().observe(this, FinishObserver(this))

    // Runs only on a fresh start. After recreation the fragment manager restores the existing
    // fragments, and adding another would duplicate the phone-number screen.
    if (savedInstanceState == null) {
      addFragment(PhoneNumberFragment.newInstance())
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up navigation ends the flow with RESULT_CANCELED before the default handling runs.
    if (item?.itemId == android.R.id.home) {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Adds rather than replaces, so earlier screens stay beneath in the container. Each entry is
   * tagged and back-stacked under its class's simple name.
   */
  private fun showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().apply {
      setCustomAnimations(R.anim.slide_in_left, R.anim.nothing)
      add(R.id.container, fragment, fragment::class.java.simpleName)
      addToBackStack(fragment::class.java.simpleName)
      commit()
    }
  }

  override fun onSuccess(data: String) {
    showFragment(AuthCodeFragment.newInstance(data))
  }

  override fun onError(error: Exception) {
    UrlSchemeUtil.showError(this, error, 0)
  }

  override fun onComplete() {
    showFragment(InvitationCodeFragment.newInstance())
  }

  /**
   * Every finish, including the early return in onCreate and the one from FinishObserver, plays
   * this exit animation.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
  }

  override fun onBackPressed() {
    // When exactly three fragments are attached, back ends the flow with RESULT_OK instead of
    // popping. Any other count pops the back stack as usual.
    if (supportFragmentManager.fragments.size == 3) {
      setResult(Activity.RESULT_OK)
      finish()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Success data is cast to String and becomes the argument of the code-entry screen, so a
   * non-String value throws ClassCastException. Result2 states other than Success and Failure are
   * ignored.
   */
  class ResultObserver(private val callback: AuthCallback) : Observer<Result2<Any>> {
    override fun onChanged(o: Result2<Any>) {
      when (o) {
        is Result2.Success -> {
          callback.onSuccess(o.data as String)
        }
        is Result2.Failure -> {
          callback.onError(o.error)
        }
        else -> {}
      }
    }

  }

  /**
   * Only true triggers onComplete; false emissions do nothing.
   */
  class CompletionObserver(private val callback: AuthCallback) : Observer<Boolean> {
    override fun onChanged(showSignUp: Boolean) {
      if (showSignUp) {
        callback.onComplete()
      }
    }

  }

  /**
   * A true value calls finish() through the callback, so the activity closes with its overridden
   * exit animation.
   */
  class FinishObserver(private val callback: AuthCallback) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
      if (t) {
        callback.finish()
      }
    }

  }
}
