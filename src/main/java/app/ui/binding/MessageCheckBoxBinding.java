/*
 * Base binding for a layout with a message text and a check box. It exposes both as public fields
 * and offers a static inflate helper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public abstract class MessageCheckBoxBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.TextView message;

    public MessageCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , android.widget.TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkbox;
        this.message = message;
    }
    /**
     * Inflates with no parent and without attaching, using the default binding component. With no
     * parent, the root's layout parameters are not resolved against one, and the caller must add
     * the view itself.
     */
    public static MessageCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<MessageCheckBoxBinding>inflateInternal(inflater, R.layout.dialog_small_image, null, false, DataBindingUtil.getDefaultComponent());
    }
}
