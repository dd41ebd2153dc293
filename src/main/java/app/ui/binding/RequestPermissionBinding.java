/*
 * Base class for the permission request dialog layout that keeps only the button frame; the
 * background image and the invitation code text are accepted and dropped.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public abstract class RequestPermissionBinding extends ViewDataBinding {

    public final FrameLayout button;

    public RequestPermissionBinding(Object bindingComponent, View view, int fieldCount,
                                    ImageView backgroundImage, FrameLayout button,
                                    TextView invitationCodeText) {
        super(bindingComponent, view, fieldCount);
        this.button = button;
    }

    /**
     * Inflates dialog_request_permission with no parent and the default binding component, then
     * casts the binding created for that layout to this type.
     */
    public static RequestPermissionBinding inflate(LayoutInflater layoutInflater) {
        return (RequestPermissionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.dialog_request_permission, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
