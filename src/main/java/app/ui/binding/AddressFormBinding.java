/*
 * Holds typed references to the address form's views so callers can reach them without looking
 * each one up. The constructor takes every mapped view from a concrete subclass and stores most of
 * them in public final fields. It also registers the included bottom bar as a contained binding of
 * this one. Three alias fields point at objects already held under other names. The current view
 * model lives in mViewModel, which only the subclass's setViewModel writes and getViewModel reads
 * back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.address.edit.AddressViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A concrete subclass must supply the view instances and implement setViewModel; this class only
 * stores what it is handed.
 */
public abstract class AddressFormBinding extends ViewDataBinding {
    public final TextInputEditText consigneeInput;
    public final TextInputLayout addressDetailLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    public final TextInputEditText postalCodeInput;
    public final TextInputLayout consigneeLayout;
    public final BottomNavigationBinding bottomNavigation;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneNumberLayout;
    public final ProgressBar progressBar;
    /** The consignee and detail inputs and the bottom bar under the names the address form uses. */
    public final TextInputEditText consigneeEdit;
    public final TextInputEditText addressDetailEdit;
    public final BottomNavigationBinding includeBottomNavigation;
    /**
     * Null until setViewModel runs, so getViewModel can return null. Any code reading it must
     * handle that case.
     */
    public AddressViewModel mViewModel;

    /**
     * The two Guideline arguments are accepted but not stored, so neither guideline is reachable
     * through this binding.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText consigneeInput, TextInputLayout addressDetailLayout
        , TextInputEditText addressInput, TextInputLayout addressLayout
        , TextInputEditText postalCodeInput, TextInputLayout consigneeLayout
        , Guideline guidelineBegin, Guideline guidelineEnd, BottomNavigationBinding bottomNavigation
        , TextInputEditText phoneInput, TextInputLayout phoneNumberLayout
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consigneeInput = consigneeInput;
        this.addressDetailLayout = addressDetailLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.postalCodeInput = postalCodeInput;
        this.consigneeLayout = consigneeLayout;
        this.bottomNavigation = bottomNavigation;
        // included layout points back to this binding
        if (this.bottomNavigation != null) {
            setContainedBinding(bottomNavigation);
        }
        this.phoneInput = phoneInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.progressBar = progressBar;
        // The alias holds the same object as consigneeInput, so a change made through either name
        // affects the one view.
        this.consigneeEdit = consigneeInput;
        // The input inside address_detail_layout, which the base names postalCodeInput.
        this.addressDetailEdit = postalCodeInput;
        // The alias holds the same object as bottomNavigation. Both names reach one child binding,
        // and that child is registered as contained only once.
        this.includeBottomNavigation = bottomNavigation;
    }

    /**
     * Implementations should assign mViewModel; getViewModel reads only that field.
     */
    public abstract void setViewModel(AddressViewModel viewModel);

    public AddressViewModel getViewModel() {
        return mViewModel;
    }
}
