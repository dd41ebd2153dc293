/*
 * Base binding for a share dialog with an image area, a progress bar, a list, a cancel text and a
 * content layout. The constructor exposes six of the views it receives as fields and forwards the
 * component, root view and local field count to ViewDataBinding. The static inflate method builds
 * the binding from the share dialog layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.R;

public abstract class ShareDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancel
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.ImageView image
        , androidx.constraintlayout.widget.ConstraintLayout imageRoot
        , android.widget.ProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The cancel parameter is stored as cancelButton and content as contentLayout, so these
        // field names differ from the layout ids.
        this.cancelButton = cancel;
        this.contentLayout = content;
        this.image = image;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters and the caller adds the view. Uses the default binding component.
     */
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.fragment_share_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
