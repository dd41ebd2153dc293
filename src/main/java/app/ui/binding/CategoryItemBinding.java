/*
 * Holds the name and description TextViews of a category row and the bound Category. setCategory
 * is abstract so that a generated subclass can mark itself dirty and rebind whenever the category
 * is replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.domain.model.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public final TextView descriptionText;
    public final TextView nameText;
    public Category mCategory;

    public CategoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView descriptionText, TextView nameText) {
        super(bindingComponent, root, localFieldCount);

        this.descriptionText = descriptionText;

        this.nameText = nameText;
    }

    public abstract void setCategory(Category category);

    public Category getCategory() {
        return mCategory;
    }
}
