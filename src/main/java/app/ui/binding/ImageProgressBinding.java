/*
 * Abstract holder for a layout with an image, a progress bar and a root ConstraintLayout; only the
 * root is stored, and the image view and progress bar arguments are dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public ImageProgressBinding(Object component, View root, int localFieldCount, ImageView imageView, ProgressBar progressBar, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
