/*
 * Binding base for a share item that accepts its mapped views but stores none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareItemBinding extends ViewDataBinding {
    /**
     * None of the three views is kept, so callers cannot reach them through this binding.
     */
    public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView shareIcon, TextView shareText, ConstraintLayout shareView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
