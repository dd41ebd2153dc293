/*
 * Binds the main screen layout and keeps the included navigation header binding in step with it.
 * Construction maps seven slots, one of which holds the header's own binding, and invalidates
 * both. Pending state combines both bindings: hasPendingBindings asks both, invalidateAll resets
 * both, and executeBindings clears its own flags and then runs the header's pass. A change
 * reported by the header sets bit 0x1 here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MainActivityBindingImpl extends MainActivityBinding {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(7);
    // The include inside slot 1 places its binding in slot 2. The constructor casts slot 2 to
    // MainNavigationBinding, so these two indexes must stay in step.
    sIncludes.setIncludes(1, new String[] {"main_navigation_header"}, new int[] {2}, new int[] {R.layout.main_navigation_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.tool_bar, 4);
    sViewsWithIds.put(R.id.tab_layout, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }
  public final CoordinatorLayout mboundView0;
  public final CollapsingToolbarLayout mboundView1;
  public long mDirtyFlags = -1;
  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. The header binding occupies local field 0, which is why
    // onFieldChange handles only id 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (MainNavigationBinding) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    // Forwards the full refresh, so the header's own flags are reset as well.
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
    // Returns true when this binding is clean but the header still has work, for example after
    // only the header changed.
    if (navigationHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings within the same pass, after this binding's flags are
    // already clear.
    executeBindingsOn(navigationHeader);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
