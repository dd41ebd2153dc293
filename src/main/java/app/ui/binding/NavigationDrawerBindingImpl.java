/*
 * Binds the navigation drawer layout, which has no variables of its own, and keeps its included
 * header binding in step with it. Construction maps thirty-eight slots, one of them the header
 * binding, clears the tags of the two outer containers, registers on the root and invalidates.
 * From then on, a header change sets bit 0x1 and a full invalidation sets 0x2. Each rebind pass
 * clears both bits here and then runs the header's pass, and pending work in either binding counts
 * as pending for the drawer.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

public class NavigationDrawerBindingImpl extends NavigationDrawerBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Thirty-eight is the slot count; it matches the mapBindings call and equals the highest id
    // slot, 37, plus one.
    sIncludes = new IncludedLayouts(38);
    // The include inside slot 1 places its binding in slot 2. The constructor's cast of slot 2 to
    // MainNavigationBinding relies on this.
    sIncludes.setIncludes(1, new String[] {"main_navigation_header"}, new int[] {2}, new int[] {R.layout.main_navigation_header});
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 3 because slot 0 is the scroll view root, slot 1 the inner layout that
    // holds the include, and slot 2 the header binding.
    sViewsWithIds.put(R.id.main_navigation_invitation_code_view, 3);
    sViewsWithIds.put(R.id.main_navigation_invitation_code_label, 4);
    sViewsWithIds.put(R.id.main_navigation_invitation_code_text, 5);
    sViewsWithIds.put(R.id.main_navigation_free_count_view, 6);
    sViewsWithIds.put(R.id.main_navigation_free_count_label, 7);
    sViewsWithIds.put(R.id.main_navigation_free_count_text, 8);
    sViewsWithIds.put(R.id.main_navigation_how_to_invite_view, 9);
    sViewsWithIds.put(R.id.main_navigation_how_to_invite_label, 10);
    sViewsWithIds.put(R.id.main_navigation_empty_view, 11);
    sViewsWithIds.put(R.id.main_navigation_family_view, 12);
    sViewsWithIds.put(R.id.main_navigation_family_image, 13);
    sViewsWithIds.put(R.id.main_navigation_family_label, 14);
    sViewsWithIds.put(R.id.main_navigation_empty_view2, 15);
    sViewsWithIds.put(R.id.main_navigation_notice_view, 16);
    sViewsWithIds.put(R.id.main_navigation_notice_image, 17);
    sViewsWithIds.put(R.id.main_navigation_notice_label, 18);
    sViewsWithIds.put(R.id.main_navigation_question_view, 19);
    sViewsWithIds.put(R.id.main_navigation_question_label, 20);
    sViewsWithIds.put(R.id.main_navigation_change_mail_view, 21);
    sViewsWithIds.put(R.id.main_navigation_change_mail_label, 22);
    sViewsWithIds.put(R.id.main_navigation_change_password_view, 23);
    sViewsWithIds.put(R.id.main_navigation_change_password_label, 24);
    sViewsWithIds.put(R.id.main_navigation_how_to_leave_view, 25);
    sViewsWithIds.put(R.id.main_navigation_how_to_leave_label, 26);
    sViewsWithIds.put(R.id.main_navigation_forget_password_view, 27);
    sViewsWithIds.put(R.id.main_navigation_forget_password_label, 28);
    sViewsWithIds.put(R.id.main_navigation_login_view, 29);
    sViewsWithIds.put(R.id.main_navigation_login_label, 30);
    sViewsWithIds.put(R.id.main_navigation_terms_view, 31);
    sViewsWithIds.put(R.id.main_navigation_terms_label, 32);
    sViewsWithIds.put(R.id.main_navigation_debug_view, 33);
    sViewsWithIds.put(R.id.main_navigation_debug_label, 34);
    sViewsWithIds.put(R.id.main_navigation_footer_view, 35);
    sViewsWithIds.put(R.id.main_navigation_footer_image, 36);
    // A new row needs a slot after 37, a larger count in both IncludedLayouts and mapBindings, and
    // a matching argument in the base constructor call.
    sViewsWithIds.put(R.id.main_navigation_footer_version, 37);
  }
  public final ConstraintLayout mboundView1;
  public final ScrollView mboundView0;
  public long mDirtyFlags = -1;
  public NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private NavigationDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count, used by the header binding as local field 0. The remaining
    // arguments follow the base class's parameter order, not slot order. For example, the first
    // two come from slots 22 and 21, the mail label and its row, so a wrong index casts the wrong
    // view or fails with ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[22]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.TextView) bindings[34]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.TextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[27]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (MainNavigationBinding) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[26]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[30]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.TextView) bindings[32]
        , (android.widget.RelativeLayout) bindings[31]
        );
    // Slot 1 is the inner layout that holds the include and slot 0 is the scroll view root;
    // neither is exposed through the base class.
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 marks a full invalidation. The header is reset too, so both report pending
            // work until the next pass.
            mDirtyFlags = 0x2L;
    }
    navigationHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending header work counts as pending drawer work, so callers only need to ask the drawer.
    if (navigationHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered and holds the header binding; any other id
        // returns false.
        MainNavigationBinding header = (MainNavigationBinding) object;
        return onChangeHeader(fieldId);
    }
    return false;
  }
  public final boolean onChangeHeader(int fieldId) {
    // field id 0 covers all properties
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A specific property id is left unhandled and sets no bit.
    return false;
  }

  @Override
  public void executeBindings() {
    // Bits 0x1 and 0x2 are both cleared, and no drawer view depends on them, so the pass only
    // forwards to the header.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(navigationHeader);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The drawer declares no variables, so every id is rejected.
    return false;
  }
}
