/*
 * Base class for container layouts that keeps only the root ConstraintLayout; the FrameLayout
 * passed as container is accepted but not stored, so it cannot be reached through this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public FrameContainerBinding(Object bindingComponent, View view, int fieldCount,
                                 FrameLayout container,
                                 ConstraintLayout rootLayout) {
        super(bindingComponent, view, fieldCount);
        this.rootLayout = rootLayout;
    }
}
