/*
 * Runs a screen where the user enters an invitation code and the hosting activity finishes with
 * RESULT_OK once the code is accepted or the close item is chosen. onCreateView inflates the
 * data-bound layout, calls saveSmsAuthenticate on the view model and attaches a text watcher that
 * enables the send button only for non-blank input. onActivityCreated binds the view model and
 * observes its LiveData. A true smsAuthenticated value submits the typed code, a success result or
 * a true requested value closes the activity, and each non-null token value is written into the
 * field. Every observer and watcher reads the lateinit binding, so onCreateView must run first.
 */
package app.sms

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.chat.state.Result2 as Result
import app.helper.KeyboardShower as UIHelper
import app.sms.SmsAuthViewModel as InvitationCodeViewModel
import app.ui.binding.InvitationCodeBaseBinding
import app.util.CoroutineUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.data.exception.ApiErrorResponseException
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scope delegation means each bare launch call here runs in the scope from
 * CoroutineUtils.createScope, which onDestroy cancels.
 */
class InvitationCodeFragment : Fragment(), InvitationCodeView, CoroutineScope by CoroutineUtils.createScope() {

    // Both are resolved from the dependency container on first access.
    private val uiHelper: UIHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(UIHelper::class, null, null)
    }
    private val viewModel: InvitationCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = InvitationCodeViewModel::class)
    }
    private lateinit var binding: InvitationCodeBaseBinding

    companion object {
        fun createFragment(): InvitationCodeFragment = InvitationCodeFragment()

        /** The name the hosting activities call it by. */
        fun newInstance(): InvitationCodeFragment = createFragment()
    }

    /**
     * Each keystroke clears any inline error shown under the field, then re-evaluates whether the
     * send button is enabled.
     */
    class InvitationCodeTextWatcher(private val fragment: InvitationCodeFragment) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.binding.invitationCodeLayout.error = null
            fragment.updateSendButton()
        }
    }

    /**
     * The code is read from the field when a true value arrives, not captured earlier, so "  AB12
     * " is sent as "AB12"; false values send nothing.
     */
    class SubmitOnValidObserver(private val fragment: InvitationCodeFragment) : Observer<Boolean> {
        override fun onChanged(valid: Boolean) {
            if (valid) {
                val value = fragment.binding.invitationCodeEdit.text.toString().trim()
                fragment.viewModel.sendInvitation(value)
            }
        }
    }

    /**
     * API error responses show their message inline under the field, other exceptions go to
     * showError, and any other Result case is ignored.
     */
    class ResultObserver(private val fragment: InvitationCodeFragment) : Observer<Result<Boolean>> {
        override fun onChanged(result: Result<Boolean>) {
            when (result) {
                is Result.Success -> fragment.finishWithResult()
                is Result.Failure -> result.error.let { exception ->
                    when (exception) {
                        is ApiErrorResponseException -> fragment.binding.invitationCodeLayout.error = exception.message
                        else -> fragment.showError(exception)
                    }
                }
                else -> {}
            }
        }
    }

    class CloseOnSuccessObserver(private val fragment: InvitationCodeFragment) : Observer<Boolean> {
        override fun onChanged(requested: Boolean) {
            if (requested) fragment.finishWithResult()
        }
    }

    /**
     * Null values are skipped so the field is never cleared by this observer; setText also fires
     * the text watcher, which refreshes the button.
     */
    class TextObserver(private val fragment: InvitationCodeFragment) : Observer<String?> {
        override fun onChanged(value: String?) {
            value?.let {
                fragment.binding.invitationCodeEdit.setText(it)
            }
        }
    }

    override fun showError(exception: Exception) {
        CoroutineUtils.showError(this, exception)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the keyboard and button-update coroutines still pending in this
        // fragment's scope.
        cancel()
    }

    override fun updateSendButton() {
        val value = binding.invitationCodeEdit.text.toString().trim()
        // Whitespace alone counts as empty, so "   " leaves the button disabled.
        val isValid = value.isNotEmpty()
        binding.sendButton.isEnabled = isValid
    }

    override fun finishWithResult() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again if it is recreated.
        viewModel.smsAuthenticated.observe(viewLifecycleOwner, SubmitOnValidObserver(this))
        viewModel.result.observe(viewLifecycleOwner, ResultObserver(this))
        viewModel.requested.observe(viewLifecycleOwner, CloseOnSuccessObserver(this))
        viewModel.getToken().observe(viewLifecycleOwner, TextObserver(this))
        binding.invitationCodeEdit.requestFocus()

        launch {
            uiHelper.showKeyboardDelayed(binding.invitationCodeEdit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.registration, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        viewModel.saveSmsAuthenticate()
        binding = DataBindingUtil.inflate<InvitationCodeBaseBinding>(
                inflater, R.layout.fragment_invitation_code, container, false)
        // Gives the binding a lifecycle owner so LiveData used in layout expressions updates the
        // views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        CoroutineUtils.updateTitle(this, getString(R.string.invitation_code_toolbar_title))

        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
        }

        binding.invitationCodeEdit.addTextChangedListener(
                InvitationCodeTextWatcher(this@InvitationCodeFragment))

        // Recomputes the button state once, 100 ms after the view is created, on the main thread;
        // for example, an empty field at that moment leaves the button disabled.
        launch {
            withContext(Dispatchers.Main) {
                delay(100)
                updateSendButton()
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close item from the registration menu ends the activity with RESULT_OK, the same
            // path as a successful submission; other items go to the default handling.
            R.id.close -> {
                finishWithResult()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
