/*
 * Abstract base for the invitation code form binding. It stores the confirm and cancel buttons,
 * the input field and its layout, the progress bar and the current SmsAuthViewModel, and exposes
 * three of those views a second time under the names the screen uses. A subclass supplies
 * setViewModel, which decides how the view model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sms.SmsAuthViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InvitationCodeBaseBinding extends ViewDataBinding {
    // bindables
    public SmsAuthViewModel mViewModel;
    /**
     * In InvitationCodeBinding, a click on this button calls markRequested on the view model.
     */
    public final MaterialButton mConfirmButton;
    public final TextInputEditText mInputEditText;
    public final TextInputLayout mInputLayout;
    /**
     * InvitationCodeBinding shows this bar while the view model is loading and hides it otherwise.
     */
    public final ProgressBar mProgress;
    /**
     * This is the same object as sendButton.
     */
    public final MaterialButton mCancelButton;
    /** The button that sends the code (it calls markSmsAuthenticated), under the screen's name. */
    public final MaterialButton sendButton;
    /** The input field and its layout under the names the screen uses. */
    public final TextInputEditText invitationCodeEdit;
    public final TextInputLayout invitationCodeLayout;

    public InvitationCodeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     MaterialButton mConfirmButton, TextInputEditText mInputEditText,
                                     TextInputLayout mInputLayout,
                                     ConstraintLayout mInvitationCodeRoot, TextView mMessage,
                                     ProgressBar mProgress, MaterialButton mCancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.mConfirmButton = mConfirmButton;
        this.mInputEditText = mInputEditText;
        this.mInputLayout = mInputLayout;
        this.mProgress = mProgress;
        this.mCancelButton = mCancelButton;
        // The three aliases point at the same view objects as mCancelButton, mInputEditText and
        // mInputLayout, so a change made through either name affects one view.
        this.sendButton = mCancelButton;
        this.invitationCodeEdit = mInputEditText;
        this.invitationCodeLayout = mInputLayout;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(SmsAuthViewModel viewModel);

    /**
     * Returns the last view model set, or null before any.
     */
    public SmsAuthViewModel getViewModel() {
        return mViewModel;
    }
}
