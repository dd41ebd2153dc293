/*
 * Declares the binding base for a scrolling navigation drawer made of many label rows plus the
 * shared navigation header. The constructor receives every mapped row view in its parameter order
 * but keeps only the header binding as a field. It links that binding as a contained binding, so
 * the drawer's rebind passes also cover the header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  /**
   * Uses the same header type as the main screen's binding, but this is a separate instance taken
   * from the drawer layout's own include.
   */
  public final MainNavigationBinding navigationHeader;
  public NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainNavigationChangeMailLabel, RelativeLayout mainNavigationChangeMailView,
      TextView mainNavigationChangePasswordLabel, RelativeLayout mainNavigationChangePasswordView,
      TextView mainNavigationDebugLabel, RelativeLayout mainNavigationDebugView,
      FrameLayout mainNavigationEmptyView, FrameLayout mainNavigationEmptyView2,
      ImageView mainNavigationFamilyImage, TextView mainNavigationFamilyLabel,
      RelativeLayout mainNavigationFamilyView, ImageView mainNavigationFooterImage,
      TextView mainNavigationFooterVersion, RelativeLayout mainNavigationFooterView,
      TextView mainNavigationForgetPasswordLabel, RelativeLayout mainNavigationForgetPasswordView,
      TextView mainNavigationFreeCountLabel, TextView mainNavigationFreeCountText,
      RelativeLayout mainNavigationFreeCountView, MainNavigationBinding navigationHeader,
      TextView mainNavigationHowToInviteLabel, RelativeLayout mainNavigationHowToInviteView,
      TextView mainNavigationHowToLeaveLabel, RelativeLayout mainNavigationHowToLeaveView,
      TextView mainNavigationInvitationCodeLabel, TextView mainNavigationInvitationCodeText,
      RelativeLayout mainNavigationInvitationCodeView, TextView mainNavigationLoginLabel,
      RelativeLayout mainNavigationLoginView, ImageView mainNavigationNoticeImage,
      TextView mainNavigationNoticeLabel, RelativeLayout mainNavigationNoticeView,
      TextView mainNavigationQuestionLabel, RelativeLayout mainNavigationQuestionView,
      TextView mainNavigationTermsLabel, RelativeLayout mainNavigationTermsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationHeader = navigationHeader;
    // Uses the field just assigned, so this call must stay after that line.
    setContainedBinding(this.navigationHeader);
  }
}
