/*
 * Collects a phone number, fills it in from the saved address, and keeps the send button enabled
 * only while the input passes the check in updateSendButton. onCreateView must run before
 * onActivityCreated, because the latter uses the binding it creates. When the address view model's
 * error flag emits true, the shared registration view model sends a code to the typed number.
 * Coroutines run in a scope that onDestroy cancels.
 */
package app.address.viewmodel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.auth.register.AuthViewModel
import app.chat.state.Result2
import app.helper.KeyboardShower
import app.ui.binding.FormBinding
import app.util.CoroutineUtils
import app.util.isAllDigits
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Address
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

class PhoneNumberFragment : Fragment(), PhoneNumberView, CoroutineScope {
    companion object {
        fun newInstance(): PhoneNumberFragment = PhoneNumberFragment()
    }

    /**
     * Set in onCreateView, and every other member reads it, so nothing may touch it before the
     * view is created.
     */
    private lateinit var binding: FormBinding
    /**
     * Every launch in this fragment, including those from the nested classes, runs in this scope
     * and stops when onDestroy cancels it.
     */
    private val scope: CoroutineScope = CoroutineUtils.createScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    /**
     * Koin takes this instance from the host activity, so its state outlives this fragment;
     * viewModel below belongs to this fragment alone.
     */
    private val registrationViewModel: AuthViewModel by sharedViewModel()
    private val viewModel: AddressViewModel by viewModel()
    private val uiHelper: KeyboardShower by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setAuthModel(viewModel)
        // Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // rather than when the fragment is.
        viewModel.loadAddress().observe(viewLifecycleOwner, AddressObserver(this))

        // A true value sends a code to the current input through the registration view model, and
        // false does nothing.
        viewModel.getShowError().observe(viewLifecycleOwner, SendCodeObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_phone_number, container, false
        )
        binding.lifecycleOwner = this

        val title = getString(R.string.phone_number_registration_toolbar_title)
        CoroutineUtils.setToolbarTitle(this, title)

        binding.phoneNumberEdit.addTextChangedListener(PhoneNumberTextWatcher(this))

        // Checks the button once more after 100 ms on the main thread, so it matches whatever text
        // the field holds by then instead of staying at its default.
        launch {
            withContext(Dispatchers.Main) {
                delay(100)
                updateSendButton()
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.hideError()
    }

    // The send button is enabled only for an 11-digit number
    private fun updateSendButton() {
        val value = binding.phoneNumberEdit.text.toString()
        // For example, "13800138000" has 11 characters and can enable the button, while
        // "1380013800" has 10 and leaves it disabled.
        val enabled = value.length == 11 && value.isAllDigits
        binding.sendButton.isEnabled = enabled
    }

    class AddressObserver(private val fragment: PhoneNumberFragment) : Observer<Result2<Address?>> {
        override fun onChanged(result: Result2<Address?>) {
            when (result) {
                is Result2.Success<*> -> {
                    // The generic Success is cast back to Address?; a null address leaves the
                    // field empty but still focuses it.
                    val address = result.data as Address?
                    address?.let {
                        // setText also fires PhoneNumberTextWatcher, so the button is recomputed
                        // for the loaded number before the cursor moves to the end.
                        fragment.binding.phoneNumberEdit.setText(it.phoneNumber)
                        val length = fragment.binding.phoneNumberEdit.text.toString().length
                        fragment.binding.phoneNumberEdit.setSelection(length)
                    }
                    fragment.binding.phoneNumberEdit.requestFocus()
                    // Showing the keyboard runs in the fragment's scope, so it is dropped if the
                    // fragment is destroyed first.
                    fragment.launch { fragment.uiHelper.showKeyboardDelayed(fragment.binding.phoneNumberEdit) }
                }
                else -> { }
            }
        }
    }

    class PhoneNumberTextWatcher(
        private val view: PhoneNumberFragment
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) { }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every change, whether typed or set by code, so the button follows the
            // current text.
            view.updateSendButton()
        }
    }


    class SendCodeObserver(private val fragment: PhoneNumberFragment) : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // The number is read at the moment the flag turns true, not when it was typed.
            if (value!!) fragment.registrationViewModel.sendCode(
                fragment.binding.phoneNumberEdit.text.toString()
            )
        }
    }

}
