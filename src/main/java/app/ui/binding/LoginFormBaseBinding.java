/*
 * Abstract binding for a form with a text input, two text messages, a progress bar and two
 * buttons, all passed in once by a subclass at construction. Each view is stored twice, under
 * general names and under auth-code names, so both sets of fields point at the same seven objects.
 * The AuthViewModel lives in mViewModel, which getViewModel returns and which is null until
 * something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import a.a.a.a.a.u.auth.AuthViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    /**
     * This field is public and non-final, and getViewModel returns whatever was last stored here.
     */
    public AuthViewModel mViewModel;
    /** The same views under the names the auth-code screen uses. */
    @NonNull
    public final TextInputEditText authCodeEdit;
    @NonNull
    public final TextInputLayout authCodeLayout;
    @NonNull
    public final TextView countDownMessage;
    @NonNull
    public final TextView message;
    @NonNull
    public final MaterialButton resendPhoneNumberButton;
    @NonNull
    public final MaterialButton submitButton;

    public LoginFormBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextInputEditText inputEditText,
            TextInputLayout inputLayout,
            ConstraintLayout richTextLayout,
            ConstraintLayout richTextLayout2,
            TextView messageText,
            TextView hintText,
            ProgressBar progressBar,
            MaterialButton primaryButton,
            MaterialButton secondaryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // These are aliases, not copies: changing text through authCodeEdit changes inputEditText
        // too, because both fields hold one view.
        this.authCodeEdit = inputEditText;
        this.authCodeLayout = inputLayout;
        this.countDownMessage = messageText;
        this.message = hintText;
        this.resendPhoneNumberButton = primaryButton;
        this.submitButton = secondaryButton;
    }

    /**
     * An implementation must store the model in mViewModel for getViewModel to return it, and the
     * annotation allows null.
     */
    public abstract void setViewModel(
            @Nullable AuthViewModel viewModel
    );

    public AuthViewModel getViewModel() {
        return mViewModel;
    }
}
