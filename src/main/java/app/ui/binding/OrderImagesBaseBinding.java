/*
 * Abstract binding for an order image panel: one main image with a frame layout, three more images
 * each with its own frame layout, two text views and a linear list. The subclass passes in every
 * view it has already found. The constructor forwards the component, root view and local field
 * count to ViewDataBinding and stores the views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderImagesBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView orderImage;
    @NonNull
    public final FrameLayout orderImageContainer;
    /**
     * order1 to order3 each pair an ImageView with a FrameLayout, following the orderImage and
     * orderImageContainer pattern.
     */
    @NonNull
    public final ImageView order1Image;
    @NonNull
    public final FrameLayout order1Container;
    @NonNull
    public final ImageView order2Image;
    @NonNull
    public final FrameLayout order2Container;
    @NonNull
    public final ImageView order3Image;
    @NonNull
    public final FrameLayout order3Container;
    @NonNull
    public final TextView orderImageLabel;
    @NonNull
    public final TextView orderImageAnother;
    @NonNull
    public final LinearLayout orderImageList;

    public OrderImagesBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount, @NonNull ImageView ivBorderOut,
            @NonNull ImageView orderImage,
            @NonNull FrameLayout orderImageContainer,
            @NonNull ImageView order1Image,
            @NonNull FrameLayout order1Container,
            @NonNull ImageView order2Image,
            @NonNull FrameLayout order2Container,
            @NonNull ImageView order3Image,
            @NonNull FrameLayout order3Container,
            @NonNull TextView orderImageLabel,
            @NonNull TextView orderImageAnother,
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout orderImageList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.orderImage = orderImage;
        this.orderImageContainer = orderImageContainer;
        this.order1Image = order1Image;
        this.order1Container = order1Container;
        this.order2Image = order2Image;
        this.order2Container = order2Container;
        this.order3Image = order3Image;
        this.order3Container = order3Container;
        this.orderImageLabel = orderImageLabel;
        this.orderImageAnother = orderImageAnother;
        this.orderImageList = orderImageList;
    }
}
