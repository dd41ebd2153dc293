/*
 * Turns a layout resource id plus an inflated root view into the binding object built for that
 * layout, and converts between layout tags, layout ids and BR variable names. The static layoutIds
 * table is filled once when the class initializes, and every layout method reads it. The
 * single-view getDataBinder uses it to pick a switch case, the array getDataBinder uses it to
 * decide whether to check a tag, and getLayoutId uses it to confirm that a reflected id belongs
 * here. Inside a case, the root view's tag must equal the exact string for that layout before its
 * binding class is constructed. collectDependencies and convertBrIdToString never touch the table:
 * the first hands out the base adapters' mapper, and the second scans BR by reflection.
 */
package app.chat;

import app.ui.binding.AccountFragmentBindingImpl;
import app.ui.binding.AddItemBindingImpl;
import app.ui.binding.AddressFormBindingImpl;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.AddressItemBinding2;
import app.ui.binding.AddressItemBindingImpl;
import app.ui.binding.AddressRowBindingImpl;
import app.ui.binding.AlbumDetailBinding;
import app.ui.binding.AlbumListBinding;
import app.ui.binding.AlbumPurchaseBindingImpl;
import app.ui.binding.AlbumSuggestionBindingImpl;
import app.ui.binding.AnnotationBinding;
import app.ui.binding.AuthCodeBinding;
import app.ui.binding.CategoryBinding;
import app.ui.binding.CheckoutFragmentBinding;
import app.ui.binding.ChipDialogBinding;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.ContainerBinding4;
import app.ui.binding.ContainerBinding5;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.ContainerBindingImpl2;
import app.ui.binding.DeadlineCardBindingImpl;
import app.ui.binding.DebugBindingImpl;
import app.ui.binding.DialogDownloadApkBindingImpl;
import app.ui.binding.EmptyLayoutBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.FooterBinding;
import app.ui.binding.GalleryBindingImpl;
import app.ui.binding.LoadingNoticeBindingImpl;
import app.ui.binding.GoodsSelectDialogBinding;
import app.ui.binding.GuidelineCountBindingImpl;
import app.ui.binding.HistoryToolbarBindingImpl;
import app.ui.binding.ImageGridItemBindingImpl;
import app.ui.binding.ImageProgressBinding2;
import app.ui.binding.ImageSelectBinding;
import app.ui.binding.InvitationBindingImpl;
import app.ui.binding.InvitationCodeBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.ProductWebViewBindingImpl;
import app.ui.binding.ItemNotificationBindingImpl;
import app.ui.binding.LabelBinding2;
import app.ui.binding.LabelBindingImpl;
import app.ui.binding.LabelLineBindingImpl;
import app.ui.binding.LabelValueBindingImpl;
import app.ui.binding.LabeledValueItemBindingImpl;
import app.ui.binding.LoadingBinding2;
import app.ui.binding.LoadingListBinding;
import app.ui.binding.ToolbarTabsBindingImpl;
import app.ui.binding.MainActivityBinding3;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MainBinding;
import app.ui.binding.MainBindingImpl;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.MainListBinding;
import app.ui.binding.MainNavigationBindingImpl;
import app.ui.binding.MessageCheckBoxBindingImpl;
import app.ui.binding.NavigationDrawerBindingImpl;
import app.ui.binding.NextOrderBinding;
import app.ui.binding.NoticeBinding;
import app.ui.binding.OrderCompleteBinding;
import app.ui.binding.OrderCompleteBindingImpl;
import app.ui.binding.OrderBottomBarBinding;
import app.ui.binding.OrderImagesBinding;
import app.ui.binding.OrderSheetBindingImpl;
import app.ui.binding.PaymentPrintBindingImpl;
import app.ui.binding.FrameBaseBindingImpl;
import app.ui.binding.PastMonthCoachBinding;
import app.ui.binding.PhoneNumberBinding;
import app.ui.binding.PhotoItemBindingImpl;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.ImageTextBaseBindingImpl;
import app.ui.binding.ProgressBarBinding;
import app.ui.binding.RecyclerContentBindingImpl;
import app.ui.binding.RecyclerLayoutBindingImpl;
import app.ui.binding.RecyclerToolbarBindingImpl;
import app.ui.binding.RefreshListBindingImpl;
import app.ui.binding.RelativeLayoutBinding;
import app.ui.binding.ShareDialogBindingImpl;
import app.ui.binding.ShareItemBindingImpl;
import app.ui.binding.ShopItemCartBindingImpl;
import app.ui.binding.ConstraintBaseBindingImpl;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.SwipeListFragmentBindingImpl;
import app.ui.binding.TextBaseBindingImpl;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.TitleRecyclerBindingImpl;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarTextBindingImpl;
import app.ui.binding.TopPrintCoachBindingImpl;
import app.ui.binding.TrackingRowBinding;
import app.ui.binding.ViewPagerBindingImpl;
import app.ui.binding.WalkThroughBinding;
import app.ui.binding.WebViewActivityBinding;
import app.ui.binding.WhiteBorderOrderBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.velririx.albus.china.BR;
import co.velririx.albus.china.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import common.util.StringUtils;

/**
 * Resolves R.layout ids from the table below to new binding instances, checking each root view's
 * tag first. collectDependencies returns the mappers this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the indices 1 to 94 that the switch in the
   * single-view getDataBinder uses as case labels. The constructor argument is only an initial capacity
   * matching the 94 entries, and the array grows if more are put. Index 0 must never be assigned,
   * because get uses 0 as its not-found result.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(94);

  static {
    // The index given to each layout follows the alphabetical order of the layout names, from
    // activity_address as 1 to view_album_suggestion_for_first_purchase as 94. Each index must be
    // unique and must equal a case label in the single-view getDataBinder. If two layouts shared
    // one index, both would land in the same case, and one of them would always fail that case's
    // tag check. Putting the same layout id twice keeps only the later index, because
    // SparseIntArray.put replaces the value of an existing key.
    layoutIds.put(R.layout.activity_address, 1);
    layoutIds.put(R.layout.activity_album_detail, 2);
    layoutIds.put(R.layout.activity_album_list, 3);
    layoutIds.put(R.layout.activity_auth_code, 4);
    layoutIds.put(R.layout.activity_cart, 5);
    layoutIds.put(R.layout.activity_debug, 6);
    layoutIds.put(R.layout.activity_gallery, 7);
    layoutIds.put(R.layout.activity_goods_proposal, 8);
    layoutIds.put(R.layout.activity_image_select, 9);
    layoutIds.put(R.layout.activity_invitation_code, 10);
    layoutIds.put(R.layout.activity_item_detail, 11);
    // activity_main gets 12 here, so R.layout.activity_main with tag "layout/activity_main_0"
    // reaches case 12 and builds MainActivityBinding3. If this number changed without the case
    // moving with it, the id would reach a branch whose tag string never matches, and every call
    // for it would throw IllegalArgumentException.
    layoutIds.put(R.layout.activity_main, 12);
    layoutIds.put(R.layout.activity_order_complete, 13);
    layoutIds.put(R.layout.activity_order_image, 14);
    layoutIds.put(R.layout.activity_payment, 15);
    layoutIds.put(R.layout.activity_phone_number, 16);
    layoutIds.put(R.layout.activity_photo_gallery, 17);
    layoutIds.put(R.layout.activity_profile, 18);
    layoutIds.put(R.layout.activity_re_order, 19);
    layoutIds.put(R.layout.activity_recommended, 20);
    layoutIds.put(R.layout.activity_select_address, 21);
    layoutIds.put(R.layout.activity_splash, 22);
    layoutIds.put(R.layout.activity_store_top, 23);
    layoutIds.put(R.layout.activity_walk_through, 24);
    layoutIds.put(R.layout.activity_web_view, 25);
    // The dialog_ layouts take 26 to 30 and follow the 25 activity_ layouts with no gap. The
    // switch has no default branch, so any index put here without a matching case would skip the
    // switch and reach the final null return instead of building a binding.
    layoutIds.put(R.layout.dialog_download_apk, 26);
    layoutIds.put(R.layout.dialog_last_month_order, 27);
    layoutIds.put(R.layout.dialog_loading, 28);
    layoutIds.put(R.layout.dialog_request_permission, 29);
    layoutIds.put(R.layout.dialog_small_image, 30);
    // The fragment_ layouts take 31 to 45. Adding a new layout as 95 keeps every existing index
    // valid. Inserting it at its alphabetical position would shift every later index, and every
    // matching case label would then have to be renumbered to match.
    layoutIds.put(R.layout.fragment_account, 31);
    layoutIds.put(R.layout.fragment_address, 32);
    layoutIds.put(R.layout.fragment_address_page, 33);
    layoutIds.put(R.layout.fragment_album_device, 34);
    layoutIds.put(R.layout.fragment_auth_code, 35);
    layoutIds.put(R.layout.fragment_cart, 36);
    layoutIds.put(R.layout.fragment_goods_select_dialog, 37);
    layoutIds.put(R.layout.fragment_invitation_code, 38);
    layoutIds.put(R.layout.fragment_item_detail, 39);
    layoutIds.put(R.layout.fragment_notice, 40);
    layoutIds.put(R.layout.fragment_phone_number, 41);
    layoutIds.put(R.layout.fragment_select_address, 42);
    layoutIds.put(R.layout.fragment_share_dialog, 43);
    layoutIds.put(R.layout.fragment_store_list, 44);
    layoutIds.put(R.layout.fragment_store_order_history, 45);
    layoutIds.put(R.layout.gallery_list_label_item, 46);
    layoutIds.put(R.layout.image_select_header, 47);
    layoutIds.put(R.layout.include_album_empty, 48);
    layoutIds.put(R.layout.include_bottom_navigation, 49);
    layoutIds.put(R.layout.include_goods_notice, 50);
    layoutIds.put(R.layout.include_past_month_coach_view, 51);
    layoutIds.put(R.layout.include_toolbar_white, 52);
    layoutIds.put(R.layout.include_top_coach_view, 53);
    // The item_ layouts span 54 to 76. Each has its own case, and none of the 94 cases constructs
    // the same binding class as another.
    layoutIds.put(R.layout.item_account_footer, 54);
    layoutIds.put(R.layout.item_account_info, 55);
    layoutIds.put(R.layout.item_account_label, 56);
    layoutIds.put(R.layout.item_account_label_value, 57);
    layoutIds.put(R.layout.item_album_detail_image, 58);
    layoutIds.put(R.layout.item_album_detail_label, 59);
    layoutIds.put(R.layout.item_goods_proposal_annotation, 60);
    layoutIds.put(R.layout.item_goods_proposal_item, 61);
    layoutIds.put(R.layout.item_goods_proposal_title, 62);
    layoutIds.put(R.layout.item_goods_select_color_chip_and_name, 63);
    layoutIds.put(R.layout.item_invite_dialog_label, 64);
    layoutIds.put(R.layout.item_notice_label, 65);
    // item_order_hitory_ is spelled here as in R.layout and in the tag strings of cases 66 to 69.
    // getLayoutId looks up the R.layout field by the exact text taken from the tag, so the tag
    // strings and the field names must stay spelled alike, or those tags resolve to 0.
    layoutIds.put(R.layout.item_order_hitory_address, 66);
    layoutIds.put(R.layout.item_order_hitory_item_sub, 67);
    layoutIds.put(R.layout.item_order_hitory_label, 68);
    layoutIds.put(R.layout.item_order_hitory_price_sub, 69);
    layoutIds.put(R.layout.item_order_image_view, 70);
    layoutIds.put(R.layout.item_order_share_view, 71);
    layoutIds.put(R.layout.item_payment_top, 72);
    layoutIds.put(R.layout.item_profile_tab, 73);
    layoutIds.put(R.layout.item_share_list_view, 74);
    layoutIds.put(R.layout.item_share_title_view, 75);
    layoutIds.put(R.layout.item_space, 76);
    layoutIds.put(R.layout.list_item_address_name, 77);
    layoutIds.put(R.layout.list_item_address_name_unclickable, 78);
    layoutIds.put(R.layout.list_item_address_title, 79);
    // The remaining layouts, 80 to 94, close the table. With index 94 the number of entries equals
    // the capacity passed to the SparseIntArray constructor.
    layoutIds.put(R.layout.loading_view, 80);
    layoutIds.put(R.layout.main_card_albusbook_sale_view, 81);
    layoutIds.put(R.layout.main_contents, 82);
    layoutIds.put(R.layout.main_navigation, 83);
    layoutIds.put(R.layout.main_navigation_header, 84);
    layoutIds.put(R.layout.order_bottom_sheet, 85);
    layoutIds.put(R.layout.order_images, 86);
    layoutIds.put(R.layout.payment_security_view, 87);
    layoutIds.put(R.layout.photo_gallery_item, 88);
    layoutIds.put(R.layout.row_next_order_text, 89);
    layoutIds.put(R.layout.store_cart_item, 90);
    layoutIds.put(R.layout.store_top_main_category_item, 91);
    layoutIds.put(R.layout.store_top_product_pair_item, 92);
    layoutIds.put(R.layout.toolbar_standard_view, 93);
    layoutIds.put(R.layout.view_album_suggestion_for_first_purchase, 94);
  }

  /**
   * Maps a layout resource id and the root view inflated from it to a new binding. view must be
   * non-null whenever the id is in the table, since its tag is read. For example, layoutId
   * R.layout.activity_cart gives index 5. With tag "layout/activity_cart_0" it returns a new
   * HistoryToolbarBindingImpl. With tag "layout/activity_main_0" it throws IllegalArgumentException,
   * and with no tag it throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table yields 0, so the method skips the tag check and the switch
    // and returns null at the end. In that case view is never read and may be null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table. A null view at this point
      // throws NullPointerException from getTag.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException, while a present but wrong tag throws
      // IllegalArgumentException in the cases below. The two failures carry different exception
      // types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // cases are the indices assigned in the static block above
      switch(localizedLayoutId) {
        // Class names in this switch do not follow the layout names: activity_address builds
        // ContainerBindingImpl and activity_cart builds HistoryToolbarBindingImpl. Check each
        // pairing by its case index and tag string, not by name. ContainerBindingImpl here and
        // ContainerBindingImpl2 in case 4 are separate classes for separate layouts.
        case  1: {
          // equals is called on the constant string, so a tag that is not a String also fails the
          // test without a cast error. So does a String for another layout, such as
          // "layout/activity_album_detail_0"; both reach the throw below. Only the exact text with
          // the _0 suffix passes.
          if ("layout/activity_address_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          // Reached for any non-null tag other than the string above. The message is built from
          // this case's layout name and the received tag, so the error shows both which case was
          // selected and what the view carried.
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_address is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_album_detail_0".equals(tag)) {
            return new AlbumDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_album_detail is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_album_list_0".equals(tag)) {
            // activity_album_list builds MainBinding, while main_contents in case 82 builds
            // MainBindingImpl. They are distinct classes for distinct layouts, so swapping the two
            // constructors would hand each layout the other's binding.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_album_list is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_auth_code_0".equals(tag)) {
            return new ContainerBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_auth_code is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new HistoryToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_cart is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new DebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_debug is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new GalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_gallery is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_goods_proposal_0".equals(tag)) {
            // activity_goods_proposal builds MainListBinding, and activity_item_detail in case 11
            // builds MainFragmentBinding. Neither class name reflects its layout, so the tag
            // string is the only reliable link between them.
            return new MainListBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_goods_proposal is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/activity_image_select_0".equals(tag)) {
            return new ImageSelectBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_image_select is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/activity_invitation_code_0".equals(tag)) {
            return new ContainerBinding5(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_invitation_code is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/activity_item_detail_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_item_detail is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/activity_main_0".equals(tag)) {
            // activity_main and activity_profile in case 18 each build a different
            // MainActivityBinding class, and the numeric suffixes do not follow the case order.
            return new MainActivityBinding3(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/activity_order_complete_0".equals(tag)) {
            // activity_order_complete builds OrderCompleteBindingImpl, while
            // dialog_request_permission in case 29 builds the separate OrderCompleteBinding. The
            // two names differ only by the Impl suffix.
            return new OrderCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_order_complete is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/activity_order_image_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_order_image is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new CheckoutFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_payment is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/activity_phone_number_0".equals(tag)) {
            // The numbered container bindings are spread over unrelated layouts. ContainerBinding2
            // is here for activity_phone_number, ContainerBinding5 is in case 10 and
            // ContainerBinding4 is in case 21, so the suffixes follow no order that matches the
            // cases.
            return new ContainerBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_phone_number is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/activity_photo_gallery_0".equals(tag)) {
            return new ViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_photo_gallery is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_profile is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/activity_re_order_0".equals(tag)) {
            return new RecyclerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_re_order is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/activity_recommended_0".equals(tag)) {
            return new AlbumSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_recommended is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/activity_select_address_0".equals(tag)) {
            return new ContainerBinding4(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_select_address is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new RelativeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/activity_store_top_0".equals(tag)) {
            return new ToolbarTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_store_top is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/activity_walk_through_0".equals(tag)) {
            return new WalkThroughBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_walk_through is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_web_view is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/dialog_download_apk_0".equals(tag)) {
            return new DialogDownloadApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_download_apk is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/dialog_last_month_order_0".equals(tag)) {
            return new TitleRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_last_month_order is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/dialog_loading_0".equals(tag)) {
            // dialog_loading builds EmptyStateBinding, and item_space in case 76 builds the
            // separate EmptyLayoutBinding.
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_loading is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/dialog_request_permission_0".equals(tag)) {
            return new OrderCompleteBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_request_permission is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/dialog_small_image_0".equals(tag)) {
            return new MessageCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_small_image is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_account is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new AddressFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_address is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_address_page_0".equals(tag)) {
            return new RecyclerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_address_page is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_album_device_0".equals(tag)) {
            return new AlbumListBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_album_device is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/fragment_auth_code_0".equals(tag)) {
            return new AuthCodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_auth_code is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/fragment_cart_0".equals(tag)) {
            // fragment_cart builds LoadingListBinding, and fragment_select_address in case 42
            // builds LoadingBinding2. They are different classes even though both names start with
            // Loading.
            return new LoadingListBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_cart is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/fragment_goods_select_dialog_0".equals(tag)) {
            return new GoodsSelectDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_goods_select_dialog is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/fragment_invitation_code_0".equals(tag)) {
            return new InvitationCodeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_invitation_code is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/fragment_item_detail_0".equals(tag)) {
            return new ProductWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_item_detail is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/fragment_notice_0".equals(tag)) {
            // fragment_notice builds LoadingNoticeBindingImpl, include_goods_notice in case 50
            // builds NoticeBinding, and item_notice_label in case 65 builds
            // ItemNotificationBindingImpl. These are three separate classes, each tied to its own
            // tag.
            return new LoadingNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_notice is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/fragment_phone_number_0".equals(tag)) {
            return new PhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_phone_number is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/fragment_select_address_0".equals(tag)) {
            return new LoadingBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_select_address is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/fragment_share_dialog_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_share_dialog is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new SwipeListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_store_list is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/fragment_store_order_history_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_store_order_history is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/gallery_list_label_item_0".equals(tag)) {
            return new AddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for gallery_list_label_item is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/image_select_header_0".equals(tag)) {
            return new WhiteBorderOrderBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for image_select_header is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/include_album_empty_0".equals(tag)) {
            return new ConstraintBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_album_empty is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/include_bottom_navigation_0".equals(tag)) {
            return new OrderBottomBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_bottom_navigation is invalid. Received: ", tag));
        }
        case  50: {
          if ("layout/include_goods_notice_0".equals(tag)) {
            return new NoticeBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_goods_notice is invalid. Received: ", tag));
        }
        case  51: {
          if ("layout/include_past_month_coach_view_0".equals(tag)) {
            return new PastMonthCoachBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_past_month_coach_view is invalid. Received: ", tag));
        }
        case  52: {
          if ("layout/include_toolbar_white_0".equals(tag)) {
            return new ToolbarTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_toolbar_white is invalid. Received: ", tag));
        }
        case  53: {
          if ("layout/include_top_coach_view_0".equals(tag)) {
            return new TopPrintCoachBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for include_top_coach_view is invalid. Received: ", tag));
        }
        case  54: {
          if ("layout/item_account_footer_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_account_footer is invalid. Received: ", tag));
        }
        case  55: {
          if ("layout/item_account_info_0".equals(tag)) {
            return new InvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_account_info is invalid. Received: ", tag));
        }
        case  56: {
          if ("layout/item_account_label_0".equals(tag)) {
            return new LabelLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_account_label is invalid. Received: ", tag));
        }
        case  57: {
          if ("layout/item_account_label_value_0".equals(tag)) {
            return new LabeledValueItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_account_label_value is invalid. Received: ", tag));
        }
        case  58: {
          if ("layout/item_album_detail_image_0".equals(tag)) {
            return new PhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_album_detail_image is invalid. Received: ", tag));
        }
        case  59: {
          if ("layout/item_album_detail_label_0".equals(tag)) {
            // item_album_detail_label builds LabelBindingImpl and item_invite_dialog_label in case
            // 64 builds LabelBinding2. LabelLineBindingImpl in case 56 and LabelValueBindingImpl
            // in case 68 are further separate classes, so the label layouts have to be matched by
            // case index.
            return new LabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_album_detail_label is invalid. Received: ", tag));
        }
        case  60: {
          if ("layout/item_goods_proposal_annotation_0".equals(tag)) {
            return new AnnotationBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_goods_proposal_annotation is invalid. Received: ", tag));
        }
        case  61: {
          if ("layout/item_goods_proposal_item_0".equals(tag)) {
            return new ImageTextBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_goods_proposal_item is invalid. Received: ", tag));
        }
        case  62: {
          if ("layout/item_goods_proposal_title_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_goods_proposal_title is invalid. Received: ", tag));
        }
        case  63: {
          if ("layout/item_goods_select_color_chip_and_name_0".equals(tag)) {
            return new ChipDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_goods_select_color_chip_and_name is invalid. Received: ", tag));
        }
        case  64: {
          if ("layout/item_invite_dialog_label_0".equals(tag)) {
            return new LabelBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_invite_dialog_label is invalid. Received: ", tag));
        }
        case  65: {
          if ("layout/item_notice_label_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_notice_label is invalid. Received: ", tag));
        }
        case  66: {
          if ("layout/item_order_hitory_address_0".equals(tag)) {
            return new AddressRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_hitory_address is invalid. Received: ", tag));
        }
        case  67: {
          if ("layout/item_order_hitory_item_sub_0".equals(tag)) {
            return new TrackingRowBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_hitory_item_sub is invalid. Received: ", tag));
        }
        case  68: {
          if ("layout/item_order_hitory_label_0".equals(tag)) {
            return new LabelValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_hitory_label is invalid. Received: ", tag));
        }
        case  69: {
          if ("layout/item_order_hitory_price_sub_0".equals(tag)) {
            return new GuidelineCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_hitory_price_sub is invalid. Received: ", tag));
        }
        case  70: {
          if ("layout/item_order_image_view_0".equals(tag)) {
            return new ImageGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_image_view is invalid. Received: ", tag));
        }
        case  71: {
          if ("layout/item_order_share_view_0".equals(tag)) {
            return new ShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_order_share_view is invalid. Received: ", tag));
        }
        case  72: {
          if ("layout/item_payment_top_0".equals(tag)) {
            return new PaymentPrintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_payment_top is invalid. Received: ", tag));
        }
        case  73: {
          if ("layout/item_profile_tab_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_profile_tab is invalid. Received: ", tag));
        }
        case  74: {
          if ("layout/item_share_list_view_0".equals(tag)) {
            return new TextBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_share_list_view is invalid. Received: ", tag));
        }
        case  75: {
          if ("layout/item_share_title_view_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_share_title_view is invalid. Received: ", tag));
        }
        case  76: {
          if ("layout/item_space_0".equals(tag)) {
            return new EmptyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_space is invalid. Received: ", tag));
        }
        case  77: {
          if ("layout/list_item_address_name_0".equals(tag)) {
            // The three list_item_address_ layouts in cases 77 to 79 build AddressItemBinding2,
            // AddressItemBindingImpl and AddressItemBinding in that order, each a separate class.
            // AddressRowBindingImpl in case 66 is yet another.
            return new AddressItemBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for list_item_address_name is invalid. Received: ", tag));
        }
        case  78: {
          if ("layout/list_item_address_name_unclickable_0".equals(tag)) {
            return new AddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for list_item_address_name_unclickable is invalid. Received: ", tag));
        }
        case  79: {
          if ("layout/list_item_address_title_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for list_item_address_title is invalid. Received: ", tag));
        }
        case  80: {
          if ("layout/loading_view_0".equals(tag)) {
            return new ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for loading_view is invalid. Received: ", tag));
        }
        case  81: {
          if ("layout/main_card_albusbook_sale_view_0".equals(tag)) {
            return new DeadlineCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_card_albusbook_sale_view is invalid. Received: ", tag));
        }
        case  82: {
          if ("layout/main_contents_0".equals(tag)) {
            // main_contents builds MainBindingImpl. The name pairs with case 3's MainBinding, but
            // it is a separate class bound to a different layout.
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_contents is invalid. Received: ", tag));
        }
        case  83: {
          if ("layout/main_navigation_0".equals(tag)) {
            return new NavigationDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_navigation is invalid. Received: ", tag));
        }
        case  84: {
          if ("layout/main_navigation_header_0".equals(tag)) {
            return new MainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_navigation_header is invalid. Received: ", tag));
        }
        case  85: {
          if ("layout/order_bottom_sheet_0".equals(tag)) {
            return new OrderSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for order_bottom_sheet is invalid. Received: ", tag));
        }
        case  86: {
          if ("layout/order_images_0".equals(tag)) {
            return new OrderImagesBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for order_images is invalid. Received: ", tag));
        }
        case  87: {
          if ("layout/payment_security_view_0".equals(tag)) {
            return new FrameBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for payment_security_view is invalid. Received: ", tag));
        }
        case  88: {
          if ("layout/photo_gallery_item_0".equals(tag)) {
            // photo_gallery_item builds ImageProgressBinding2, while item_album_detail_image in
            // case 58 builds PhotoItemBindingImpl. The photo-named class does not belong to the
            // photo-named layout.
            return new ImageProgressBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for photo_gallery_item is invalid. Received: ", tag));
        }
        case  89: {
          if ("layout/row_next_order_text_0".equals(tag)) {
            return new NextOrderBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for row_next_order_text is invalid. Received: ", tag));
        }
        case  90: {
          if ("layout/store_cart_item_0".equals(tag)) {
            return new ShopItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for store_cart_item is invalid. Received: ", tag));
        }
        case  91: {
          if ("layout/store_top_main_category_item_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for store_top_main_category_item is invalid. Received: ", tag));
        }
        case  92: {
          if ("layout/store_top_product_pair_item_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for store_top_product_pair_item is invalid. Received: ", tag));
        }
        case  93: {
          if ("layout/toolbar_standard_view_0".equals(tag)) {
            // toolbar_standard_view builds ToolbarBinding2. ToolbarTextBindingImpl in case 52,
            // HistoryToolbarBindingImpl in case 5 and RecyclerToolbarBindingImpl in case 14 are
            // other toolbar-named classes for other layouts.
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for toolbar_standard_view is invalid. Received: ", tag));
        }
        case  94: {
          if ("layout/view_album_suggestion_for_first_purchase_0".equals(tag)) {
            // Case 94 is the highest label and matches the last put in the static block, so every
            // index from 1 to 94 has a case.
            return new AlbumPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for view_album_suggestion_for_first_purchase is invalid. Received: ", tag));
        }
      }
    }
    // With the current table this is reached only when layoutIds has no entry for layoutId,
    // because every case either returns or throws. A null result means this mapper has no binding
    // for the id.
    return null;
  }

  /**
   * Array form of getDataBinder. It never constructs a binding: depending on its input it returns
   * null or throws RuntimeException. The index found in layoutIds is only compared with zero and
   * never selects a class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is always in range. A null or empty array returns null
    // even for an id in the table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. An id outside the table skips the tag check and falls
    // through to null, so views[0] is not read.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of views[1] and later are never read. A
      // null element at index 0 throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here. Even a known id with tag
    // "layout/activity_cart_0" returns null from this overload.
    return null;
  }

  /**
   * Builds a new list on every call, sized for its single entry, the base adapters' mapper. Changes a caller makes
   * to the returned list do not carry over to later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters' mapper is constructed on each call, so the lists returned never share a
    // mapper instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag such as "layout/activity_cart_0", or 0 when the tag names no
   * layout in the table above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three tests reject a tag before any reflection: null, a tag not starting with "layout/", and
    // a tag whose last underscore is at index 7 or earlier. "layout/" fills indices 0 to 6, so the
    // name starts at 7. "layout/_0" has its last underscore at 7 and would give an empty name, and
    // "layout/main" has none, so lastIndexOf gives -1. All three return 0.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
      return 0;
    }
    try {
      // The name is the text between "layout/" and the last underscore, read as a public static
      // int field of R.layout. For "layout/activity_cart_0" the last underscore is at 20, so
      // substring(7, 20) gives "activity_cart". Only the last underscore is cut, so inner
      // underscores survive. The suffix after it is not checked, so "layout/activity_cart_9"
      // resolves the same way.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // A name that exists in R.layout but was not put in layoutIds still yields 0. So any nonzero
      // id returned here has a case in the single-view getDataBinder.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The name of a variable id from BR, or null when no variable has that id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR, inherited ones included, and compares each static int value
    // with localId. Class.getFields returns fields in no particular order, so if two fields held
    // the same value, either name could be returned.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An access failure on any one field ends the whole scan and returns null at once, without
        // checking the fields after it.
        return null;
      }
    }
    // Reached when no field's value equals localId.
    return null;
  }
}
