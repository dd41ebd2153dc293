package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Included by PageBinding and CheckoutBinding. It exposes its frame container and progress bar.
 */
public abstract class LoadingBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final ProgressBar progressBar;
    /** The whole loading view, the overlay that covers a screen while it loads. */
    public final View loadingOverlay;
    /** The frame container under the name the album screens use. */
    public final FrameLayout loadingView;
    public LoadingBinding(Object obj, View view, int i, FrameLayout frameLayout, ProgressBar progressBar) {
        super(obj, view, i);
        this.container = frameLayout;
        this.progressBar = progressBar;
        this.loadingOverlay = view;
        this.loadingView = frameLayout;
    }
}
