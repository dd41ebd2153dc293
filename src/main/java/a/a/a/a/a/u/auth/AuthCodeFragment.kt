/*
 * A screen where the user enters the six-digit code sent to a phone number passed in through the
 * fragment arguments. The submit button is enabled only for six digits. When the view model
 * reports completion, the fragment logs in through its own view model and, on success, moves on
 * through the shared registration view model. A countdown LiveData from the shared view model
 * fills in an expiry message; when it finishes, a resend button replaces the message, and a
 * successful resend restarts the countdown. onCreateView has to run before onActivityCreated,
 * because it inflates the binding and reads the phone number.
 */
package a.a.a.a.a.u.auth

import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.LoginFormBaseBinding
import app.chat.state.Result2
import app.auth.register.AuthViewModel as RegistrationViewModel
import app.helper.OrderMapper as RequestDataHelper
import app.helper.KeyboardShower as UIHelper
import app.util.CoroutineUtils
import co.velririx.albus.china.R
import j.z.AppUtils
import a.a.a.a.a.u.auth.AuthViewModel as AuthCodeViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthCodeFragment : androidx.fragment.app.Fragment(), AuthEvents, CoroutineScope {
    /**
     * Coroutines launched by this fragment run in this scope, because coroutineContext delegates
     * to it, and cancel() in onDestroy stops them.
     */
    private val scope: CoroutineScope = MainScope()

    internal val uiHelper by inject<UIHelper>()

    private val requestDataHelper by inject<RequestDataHelper>()

    private val registrationViewModel: RegistrationViewModel by sharedViewModel()

    private val viewModel: AuthCodeViewModel by viewModel()

    internal lateinit var binding: LoginFormBaseBinding

    /**
     * Set in onCreateView from the argument that newInstance stores.
     */
    private lateinit var phoneNumber: String

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        // LiveData replays its current value to a new observer, so this flag drops that first
        // replay when completed is already true. Without it, a recreated view would try to log in
        // again with an old completion.
        var skipStaleCompleted = viewModel.completed.value == true
        viewModel.completed.observe(viewLifecycleOwner, Observer { finished ->
            if (skipStaleCompleted) { skipStaleCompleted = false; return@Observer }
            if (finished) {
                // The code is checked here again even though submit is enabled only for valid
                // input; if the check fails, the button is disabled and an error is shown instead.
                val isValidData = requestDataHelper.isValidPostcode(binding.authCodeEdit.text.toString())

                if (isValidData) {
                    val input = binding.authCodeEdit.text.toString()
                    // Each completion event adds a new observer on the LiveData that login
                    // returns.
                    viewModel.login(phoneNumber, input).observe(viewLifecycleOwner, Observer { result ->
                        when (result) {
                            is Result2.Success -> registrationViewModel.showNextView(this)

                            is Result2.Failure -> showError(result.e)
                            else -> {}
                        }
                    })
                } else {
                    binding.submitButton.isEnabled = false
                    binding.authCodeLayout.error = getString(R.string.error_no_auth_code)
                }
            }
        })

        // Same guard as above, so a replayed authCodeSent value does not request another code.
        var skipStaleCodeSent = viewModel.authCodeSent.value == true
        viewModel.authCodeSent.observe(viewLifecycleOwner, Observer { done ->
            if (skipStaleCodeSent) { skipStaleCodeSent = false; return@Observer }
            if (done) {
                registrationViewModel.requestCode(phoneNumber).observe(viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is Result2.Success -> {
                            // Drops this view's earlier countdown observers before observing
                            // again, so a resend does not stack a second updateCountDown observer
                            // on the same LiveData.
                            registrationViewModel.startCountdown().removeObservers(viewLifecycleOwner)
                            registrationViewModel.startCountdown().observe(viewLifecycleOwner, Observer(::updateCountDown))
                            showCountDown()
                        }

                        is Result2.Failure -> if (isAdded) binding.authCodeLayout.error = getString(R.string.error_auth_code_is_wrong)
                        else -> {}
                    }
                })
            }
        })


        registrationViewModel.startCountdown().observe(viewLifecycleOwner, Observer(::updateCountDown))
        // When the countdown ends, the expiry message is hidden and resending is offered; this
        // only happens while the fragment is attached to an activity.
        registrationViewModel.getCountdownFinished().observe(viewLifecycleOwner, Observer {
            activity?.also {
                registrationViewModel.startCountdown().removeObservers(it)
                binding.countDownMessage.visibility = View.GONE
                binding.resendPhoneNumberButton.visibility = View.VISIBLE
            }
        })


        // Shows the remaining seconds right away instead of waiting for the next countdown
        // emission.
        updateCountDown(registrationViewModel.getRemainingSeconds())
        showCountDown()

        binding.authCodeEdit.requestFocus()
        launch {
            showKeyboardForAuthCode()
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_code, container, false)
        // Lets data-binding expressions in the layout observe LiveData from the view model.
        binding.lifecycleOwner = this

        arguments?.apply {
            phoneNumber = getString(ARGS_KEY_PHONE_NUMBER)!!
        }

        CoroutineUtils.updateTitle(this, getString(R.string.auth_code_toolbar_title))

        binding.message.text = getString(R.string.message_input_auth_code, phoneNumber)
        // Each keystroke re-runs validation and clears any error left from an earlier attempt.
        binding.authCodeEdit.addTextChangedListener(
            afterTextChanged = { },
            beforeTextChanged = {_, _, _, _ -> },
            onTextChanged =  {_, _, _, _ ->
                validateAuthCode()
                if (isAdded) binding.authCodeLayout.error = null
            }
        )

        // Validate the input once more after a short delay
        launch {
            withContext(Dispatchers.Main) { delay(100); validateAuthCode() }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the scope, which also stops the keyboard and delayed-validation coroutines if
        // they are still pending.
        cancel()
        activity?.also {
            registrationViewModel.startCountdown().removeObservers(it)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.also {
            registrationViewModel.startCountdown().removeObservers(it)
        }
    }

    fun updateCountDown(left: Int) {
        // Countdown values can arrive after the fragment is detached, and getString needs an
        // attached context.
        if (!isAdded) return

        binding.countDownMessage.text = getString(R.string.message_auth_code_will_be_expired, left)
    }

    fun validateAuthCode() {
        val value = binding.authCodeEdit.text.toString()

        // The button is enabled only for exactly six characters that AppUtils.isAllDigits accepts:
        // "123456" enables it, but "12345a" and "1234567" do not.
        val enabled = (value.isNotEmpty() && ((value.length == 6) && (AppUtils.isAllDigits(value))))

        binding.submitButton.isEnabled = enabled
    }

    fun showCountDown() {
        binding.countDownMessage.visibility = View.VISIBLE
        binding.resendPhoneNumberButton.visibility = View.GONE
    }

    fun showError(e: Exception) {
        CoroutineUtils.showError(this, e)
    }

    companion object {
        private const val ARGS_KEY_PHONE_NUMBER = "co.velririx.albus.china.ARGS_KEY_PHONE_NUMBER"

        fun newInstance(phoneNumber: String): AuthCodeFragment {
            // Rejects an empty number, or one that AppUtils.isAllDigits refuses, before any
            // fragment is created.
            if ((phoneNumber.isEmpty()) || (!AppUtils.isAllDigits(phoneNumber)))
                throw java.lang.IllegalArgumentException("phoneNumber must be numbers.")

            val fragment = AuthCodeFragment()
            val args = android.os.Bundle()
            // Stored in the arguments under the key that onCreateView reads, so the number is
            // still there when the fragment is recreated.
            args.putString(ARGS_KEY_PHONE_NUMBER, phoneNumber)
            fragment.arguments = args
            return fragment
        }
    }


}
