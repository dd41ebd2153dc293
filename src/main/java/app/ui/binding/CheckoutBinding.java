/*
 * Declares the view fields of the checkout screen and the abstract setter for its view model; a
 * subclass maps the layout and passes each view into the long constructor by position. The
 * constructor stores the views, registers the bottom navigation, security frame and loading
 * includes as contained by this binding, and then stores the same objects again under a second set
 * of names. Those names hold the very same view objects, not copies, and several of them share one
 * view, so a change made through one name shows through all its aliases.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.CheckoutViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {

    public final TextView address;
    public final ConstraintLayout bannerLayout;
    public final TextView arrivalAt;
    public final LinearLayout contentRoot;
    public final ImageView enlargementImage;
    public final ConstraintLayout enlargementImageView;
    public final BottomNavigationBinding include1;
    public final LoadingBinding include2;
    public final RecyclerView photoRecyclerView;
    public final TextView printAlbum;
    public final TextView printAlbumLabel;
    public final TextView printCount;
    public final RecyclerView printRecyclerView;
    public final ConstraintLayout printView;
    public final TextView printWhiteBorder;
    public final View printWhiteBorderLine;
    public final ConstraintLayout safetyLayout;
    public final FrameBaseBinding securityBinding;
    public final TextView totalFeeCurrency;
    public final TextView totalFeeLabel;
    public final TextView totalFeeText;
    public final ConstraintLayout topLayout;
    /**
     * Stays null until setPrintModel is called; the subclass's click handling checks for null
     * before using it.
     */
    public CheckoutViewModel printModel;

    // The names PaymentActivity reads. Each is one of the views above, or one the constructor is
    // given without keeping it under its own name.
    /** The bottom bar, set up by OrderBarController. */
    public final BottomNavigationBinding content;
    /** The loading overlay, shown while the order is estimated and paid. */
    public final LoadingBinding loadingLayout;
    /** The scrolling content, hidden while the overlay shows. */
    public final ScrollView paymentContainer;
    /** The delivery address: consignee, phone number and address. */
    public final TextView paymentAddress;
    /**
     * Same TextView as address and paymentAddress, so text written through any of the three lands
     * in one view.
     */
    public final TextView paymentDelivery;
    /** The total amount. */
    public final TextView paymentTotal;
    /**
     * Same TextView as totalFeeText and paymentTotal.
     */
    public final TextView paymentBottomSheetTotal;
    /** The price breakdown (prints, delivery, goods, discount). */
    public final RecyclerView paymentCartRecycler;
    /** The ordered items with their expected arrival. */
    public final TextView paymentOrderDetail;
    /** The WeChat Pay and Alipay buttons. */
    public final View paymentPositive;
    /**
     * This is bannerLayout, whose click the subclass routes to click type 2, while paymentPositive
     * is topLayout, routed to type 1.
     */
    public final View paymentBottomSheetPositive;
    /** The print list: its section, title, photos and white-border setting. */
    public final View paymentListItemImagesLayout;
    /**
     * textView11, which fills no other field.
     */
    public final TextView bottomSheetTitle;
    /**
     * Same RecyclerView as photoRecyclerView, whereas paymentCartRecycler is printRecyclerView.
     */
    public final RecyclerView bottomSheetRecycler;
    /**
     * Same TextView as printWhiteBorder.
     */
    public final TextView bottomSheetWhiteBorder;
    /** The recommended album row: label, album and colour, and its divider. */
    public final TextView paymentTitle2;
    /**
     * productSubTitle is printAlbum and paymentTitle2 is printAlbumLabel.
     */
    public final TextView productSubTitle;
    /**
     * view5, which fills no other field.
     */
    public final View productTitle2;
    /** The enlarged photo shown while a print is long-pressed. */
    public final View previewImage;
    /**
     * previewImageView is enlargementImage and previewImage is enlargementImageView.
     */
    public final ImageView previewImageView;

    /**
     * Arguments are taken purely by position, so the subclass must pass them in exactly this
     * order; a shifted argument stores a view under the wrong field, and a view of the wrong type
     * fails at the subclass's cast. The int is handed to ViewDataBinding as the count of local
     * field ids.
     */
    public CheckoutBinding(Object obj, View view, int i, TextView textView, TextView textView2, View view2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4, View view3, ConstraintLayout constraintLayout3, TextView textView5, TextView textView6, LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, ConstraintLayout constraintLayout4, ImageView imageView2, ImageView imageView3, BottomNavigationBinding bottomNavigationBinding, LoadingBinding loadingBinding, View view4, ConstraintLayout constraintLayout5, RecyclerView recyclerView, TextView textView7, TextView textView8, View view5, TextView textView9, TextView textView10, View view6, View view7, TextView textView11, RecyclerView recyclerView2, View view8, ConstraintLayout constraintLayout6, TextView textView12, TextView textView13, View view9, ConstraintLayout constraintLayout7, ScrollView scrollView, FrameBaseBinding frameBaseBinding, TextView textView14, TextView textView15, ConstraintLayout constraintLayout8, View view10, TextView textView16, ConstraintLayout constraintLayout9) {
        super(obj, view, i);
        this.address = textView;
        this.bannerLayout = constraintLayout2;
        this.arrivalAt = textView3;
        this.contentRoot = linearLayout;
        this.enlargementImage = imageView;
        this.enlargementImageView = constraintLayout4;
        this.include1 = bottomNavigationBinding;
        // included bindings point back to this containing binding
        ViewDataBinding navigation = this.include1;
        // A null include is stored as null and not registered.
        if (navigation != null) {
            setContainedBinding(navigation);
        }
        this.include2 = loadingBinding;
        ViewDataBinding loading = this.include2;
        if (loading != null) {
            setContainedBinding(loading);
        }
        this.photoRecyclerView = recyclerView;
        this.printAlbum = textView7;
        this.printAlbumLabel = textView8;
        this.printCount = textView9;
        this.printRecyclerView = recyclerView2;
        this.printView = constraintLayout6;
        this.printWhiteBorder = textView12;
        this.printWhiteBorderLine = view9;
        this.safetyLayout = constraintLayout7;
        this.securityBinding = frameBaseBinding;
        ViewDataBinding security = this.securityBinding;
        if (security != null) {
            setContainedBinding(security);
        }
        this.totalFeeCurrency = textView14;
        this.totalFeeLabel = textView15;
        this.totalFeeText = textView16;
        this.topLayout = constraintLayout9;
        // Alias assignments start here and reuse the arguments already stored above.
        this.content = bottomNavigationBinding;
        this.loadingLayout = loadingBinding;
        this.paymentContainer = scrollView;
        this.paymentAddress = textView;
        this.paymentDelivery = textView;
        this.paymentTotal = textView16;
        this.paymentBottomSheetTotal = textView16;
        this.paymentCartRecycler = recyclerView2;
        this.paymentOrderDetail = textView3;
        this.paymentPositive = constraintLayout9;
        this.paymentBottomSheetPositive = constraintLayout2;
        this.paymentListItemImagesLayout = constraintLayout6;
        this.bottomSheetTitle = textView11;
        this.bottomSheetRecycler = recyclerView;
        this.bottomSheetWhiteBorder = textView12;
        this.paymentTitle2 = textView8;
        this.productSubTitle = textView7;
        this.productTitle2 = view5;
        this.previewImage = constraintLayout4;
        this.previewImageView = imageView;
    }

    public abstract void setPrintModel(CheckoutViewModel printModel);
}
