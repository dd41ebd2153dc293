/*
 * Holds typed references to a debug screen's TextViews and its included toolbar. The constructor
 * stores them in public final fields and registers the toolbar as a contained binding. A concrete
 * subclass maps the views and passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebugBinding extends ViewDataBinding {
    public final TextView debugAddDialog;
    public final TextView debugDeviceToken;
    public final TextView debugLogout;
    public final TextView debugTopBanner;
    public final TextView debugWalkThrough;
    public final TextView debugWarp;
    public final TextView debugWarpClear;
    public final TextView firstNotificationDate;
    public final TextView smallImage;
    public final ToolbarBinding toolbar;
    public final TextView uac;
    public final TextView urlSchemes;
    public final TextView userInfo;

    /**
     * debugTopCoach and scroll are accepted but not stored, so neither can be reached through a
     * field of this binding.
     */
    public DebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView debugAddDialog, TextView debugDeviceToken, TextView debugLogout
        , TextView debugTopBanner, TextView debugTopCoach, TextView debugWalkThrough
        , TextView debugWarp, TextView debugWarpClear, TextView firstNotificationDate
        , ScrollView scroll, TextView smallImage, ToolbarBinding toolbar, TextView uac
        , TextView urlSchemes, TextView userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugAddDialog = debugAddDialog;
        this.debugDeviceToken = debugDeviceToken;
        this.debugLogout = debugLogout;
        this.debugTopBanner = debugTopBanner;
        this.debugWalkThrough = debugWalkThrough;
        this.debugWarp = debugWarp;
        this.debugWarpClear = debugWarpClear;
        this.firstNotificationDate = firstNotificationDate;
        this.smallImage = smallImage;
        this.toolbar = toolbar;
        // included layout points back to this binding
        if (this.toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.uac = uac;
        this.urlSchemes = urlSchemes;
        this.userInfo = userInfo;
    }
}
