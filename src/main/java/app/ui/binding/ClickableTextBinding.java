/*
 * Holds the clickable row's root, icon and label views, plus the text and click listener that
 * subclasses put into those views through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView icon;
    public final TextView label;

    public String text;
    public View.OnClickListener clickListener;

    /**
     * The guideline and the two image arguments are accepted but not kept; only the root, icon and
     * label are stored.
     */
    public ClickableTextBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView arrowImage, ImageView chevronImage, ConstraintLayout rootLayout, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setText(String text);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
