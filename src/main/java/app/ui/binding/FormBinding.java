/*
 * Declares the fields of a form layout with one text input, a progress bar and a submit button,
 * plus the AddressViewModel setter a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.address.viewmodel.AddressViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    public final TextInputEditText inputField;
    public final ProgressBar progressBar;
    public final MaterialButton submitButton;
    /** The input field and submit button under the names the phone number screen uses. */
    public final TextInputEditText phoneNumberEdit;
    public final MaterialButton sendButton;
    /**
     * Not final and null until setAuthModel assigns it.
     */
    public AddressViewModel authModel;
    /**
     * Only the edit field, progress bar and button are stored; the other views are passed only to
     * fill their places in the argument order.
     */
    public FormBinding(Object obj, View view, int i, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ConstraintLayout constraintLayout, ProgressBar progressBar, MaterialButton materialButton) {
        super(obj, view, i);
        this.inputField = textInputEditText;
        this.progressBar = progressBar;
        this.submitButton = materialButton;
        // These hold the same objects as inputField and submitButton, so listeners or text set
        // through either name reach one view.
        this.phoneNumberEdit = textInputEditText;
        this.sendButton = materialButton;
    }

    public abstract void setAuthModel(AddressViewModel addressViewModel);
}
