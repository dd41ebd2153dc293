/*
 * Abstract base for an icon, guideline, title, subtitle and arrow-text layout; only the root and
 * field count reach ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
    public GuidelineBinding(Object view, View v, int i, ImageView icon, Guideline rightGuideline, TextView title, ConstraintLayout viewGroup, TextView subtitle, TextView arrowText) {
        super(view, v, i);
    }
}
