/*
 * Binds the web view screen: a root RelativeLayout with a WebView, a send mail button inside a
 * FrameLayout, and included toolbar and loading layouts whose bindings become children. It has no
 * variables; its job is keeping the two children in step. Observed field 0 is the toolbar binding
 * and field 1 the loading binding; changes to them set dirty bits 0x1 and 0x2. invalidateAll sets
 * 0x4 and invalidates both children, hasPendingBindings also asks both, and executeBindings clears
 * its own flags and runs both children's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.velririx.albus.china.R;

/**
 * Follows {@link WebViewBinding}
 */
public class WebViewActivityBinding extends WebViewBinding {

    /**
     * Sized for the six slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The layout in slot 0 includes toolbar_standard_view into slot 1 and loading_view into
        // slot 2.
        sIncludes.setIncludes(0,
                new String[]{"toolbar_standard_view", "loading_view"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar_standard_view, R.layout.loading_view});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view goes to slot 3, the send mail frame to slot 4 and the send mail button to
        // slot 5.
        sViewsWithIds.put(R.id.activity_web_view, 3);
        sViewsWithIds.put(R.id.activity_web_view_send_mail_view, 4);
        sViewsWithIds.put(R.id.activity_web_view_send_mail_button, 5);
    }

    public final RelativeLayout mRootLayout;
    public long mDirtyFlags;

    public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The mapped views are looked up once and handed over as an array.
    private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observed fields 0 and 1 for the included bindings. Slots are
        // passed in the order the base constructor takes them, so loading (slot 2) comes before
        // toolbar (slot 1).
        super(bindingComponent, root, 2,
                (WebView) bindings[3],
                (Button) bindings[5],
                (FrameLayout) bindings[4],
                (LoadingBinding) bindings[2],
                (ToolbarBinding) bindings[1]);
        mDirtyFlags = -1;
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared.
        this.mRootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar binding and field 1 the loading binding.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarFlag(fieldId);
            case 1:
                return onChangeLoadingFlag(fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so that a rebind follows; other ids are ignored.
     */
    public final boolean onChangeToolbarFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding report pending too.
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This binding's own flags drive no view updates, so the pass only clears them and then
        // runs each child.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mToolbarBinding);
        executeBindingsOn(mLoadingBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated so that the rebind refreshes the included layouts too.
        mToolbarBinding.invalidateAll();
        mLoadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Works like onChangeToolbarFlag but for the loading binding, setting bit 0x2.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }
}
