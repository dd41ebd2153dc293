/*
 * Abstract base holding the views of a coach overlay: a FrameLayout, the container
 * ConstraintLayout and a TextView, all fixed at construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PastMonthCoachBaseBinding extends ViewDataBinding {
    public final FrameLayout mPastMonthCoach;
    // views
    public final ConstraintLayout mContainer;

    public PastMonthCoachBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout mPastMonthCoach, ConstraintLayout mContainer,
                                     TextView mTopPrintCoachText) {
        super(bindingComponent, root, localFieldCount);
        this.mPastMonthCoach = mPastMonthCoach;
        this.mContainer = mContainer;
        this.mTopPrintCoachText = mTopPrintCoachText;
    }

    /**
     * This field is declared after the constructor but is still final, so the constructor must
     * assign it, as it does.
     */
    public final TextView mTopPrintCoachText;
}
