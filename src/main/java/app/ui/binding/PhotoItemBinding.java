/*
 * Binding base for a photo grid item that accepts its mapped views but stores none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {
    /**
     * None of the six views is kept, so callers cannot reach them through this binding.
     */
    public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout alertFrame, ImageView image, FrameLayout mask, ProgressBar progress
        , TextView selectCount, ConstraintLayout selectFrame) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
