/*
 * Declares the view and include fields of a list page with a title, icon, header layout, list and
 * three included layouts, and stores the same objects a second time under the album detail
 * screen's names. The constructor registers each non-null include as contained by this binding.
 * The alias names hold the same objects, not copies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout headerLayout;
    /**
     * The header include is typed ConstraintBaseBinding and is the object exposed as
     * includeAlbumEmpty.
     */
    public final ConstraintBaseBinding headerBinding;
    public final LoadingBinding loadingBinding;
    public final ToolbarTextBinding footerBinding;
    public final RecyclerView recyclerList;
    /** The names the album detail screen uses for the same views and includes. */
    public final ToolbarTextBinding includeToolbar;
    public final LoadingBinding includeLoadingView;
    public final ConstraintBaseBinding includeAlbumEmpty;
    public final RecyclerView recyclerView;
    public final TextView closeButton;
    public final ConstraintLayout enlargementImageView;
    public PageBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, ProgressBar progressBar, ConstraintBaseBinding constraintBaseBinding, LoadingBinding loadingBinding, ToolbarTextBinding toolbarTextBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = imageView;
        this.headerLayout = constraintLayout;
        this.headerBinding = constraintBaseBinding;
        // included bindings point back to this containing binding
        ViewDataBinding header = this.headerBinding;
        // A null include is stored as null and not registered.
        if (header != null) {
            setContainedBinding(header);
        }
        this.loadingBinding = loadingBinding;
        ViewDataBinding loading = this.loadingBinding;
        if (loading != null) {
            setContainedBinding(loading);
        }
        this.footerBinding = toolbarTextBinding;
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        this.recyclerList = recyclerView;
        // closeButton is titleText, enlargementImageView is headerLayout and recyclerView is
        // recyclerList, so setting one changes the view seen through the other.
        this.includeToolbar = toolbarTextBinding;
        this.includeLoadingView = loadingBinding;
        this.includeAlbumEmpty = constraintBaseBinding;
        this.recyclerView = recyclerView;
        this.closeButton = textView;
        this.enlargementImageView = constraintLayout;
    }
}
