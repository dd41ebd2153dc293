/*
 * Holds the views of a bottom navigation layout as public final fields for subclasses and host
 * bindings, and defines no binding logic of its own. The constructor receives every mapped view
 * from a subclass but keeps only some of them. Header text, footer text, the three item images,
 * the four line views and the fourth item text are accepted and then dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout itemLayoutEight;
    public final ConstraintLayout itemLayoutFive;
    public final ConstraintLayout itemLayoutFour;
    public final ConstraintLayout itemLayoutOne;
    public final ConstraintLayout itemLayoutSeven;
    public final ConstraintLayout itemLayoutSix;
    public final ConstraintLayout itemLayoutThree;
    public final ConstraintLayout itemLayoutTwo;
    public final TextView itemTextOne;
    public final TextView itemTextThree;
    public final TextView itemTextTwo;
    public final ImageView logoImage;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final TextView titleText;

    /**
     * The parameter order is fixed by the subclass calls that pass mapped views by position, so
     * reordering it would put views into the wrong fields. localFieldCount is the number of
     * observed local fields that the subclass declares.
     */
    public BottomNavigationBinding(Object component, View root, int localFieldCount, TextView headerText, ConstraintLayout headerLayout, TextView footerText, TextView titleText, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ConstraintLayout bottomLayout, ImageView logoImage, Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageView itemImageOne, ImageView itemImageTwo, ImageView itemImageThree, ConstraintLayout itemLayoutOne, View itemLayoutLine0, View itemLayoutLine1, View itemLayoutLine2, View itemLayoutLine3, ConstraintLayout itemLayoutTwo, ConstraintLayout itemLayoutThree, ConstraintLayout itemLayoutFour, ConstraintLayout itemLayoutFive, ConstraintLayout itemLayoutSix, ConstraintLayout itemLayoutSeven, ConstraintLayout itemLayoutEight, TextView itemTextOne, TextView itemTextTwo, TextView itemTextThree, TextView itemTextFour) {
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        // All eight item row layouts are kept in order, but only the first three item texts get
        // fields.
        this.itemLayoutOne = itemLayoutOne;
        this.itemLayoutTwo = itemLayoutTwo;
        this.itemLayoutThree = itemLayoutThree;
        this.itemLayoutFour = itemLayoutFour;
        this.itemLayoutFive = itemLayoutFive;
        this.itemLayoutSix = itemLayoutSix;
        this.itemLayoutSeven = itemLayoutSeven;
        this.itemLayoutEight = itemLayoutEight;
        this.itemTextOne = itemTextOne;
        this.itemTextTwo = itemTextTwo;
        this.itemTextThree = itemTextThree;
    }
}
