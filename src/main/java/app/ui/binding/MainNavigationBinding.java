/*
 * Exposes the share button and root RelativeLayout of the main navigation bar. Of its views, only
 * those two are kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final Button shareButton;
    public final RelativeLayout rootLayout;

    /**
     * The three title TextViews are accepted but not stored.
     */
    public MainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button shareButton, TextView titleAnnotation, TextView titleImage, TextView titleText
        , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.rootLayout = rootLayout;
    }
}
