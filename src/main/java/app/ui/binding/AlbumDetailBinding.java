/*
 * Binds the album detail layout. The static tables below tell ViewDataBinding.mapBindings which of
 * ten slots each view or included layout goes to, and the constructors pass those slots on to
 * PageBinding. Three observed local fields each set their own bit in dirtyFlags, and invalidateAll
 * sets bit 8; any nonzero value means a rebind is pending. executeBindings binds no view of its
 * own: it clears the flags and runs the three nested bindings, and hasPendingBindings and
 * invalidateAll check or reset the same three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public class AlbumDetailBinding extends PageBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout emptyLayout;
    /**
     * Starts at -1 because the field initializer runs right after super returns; the invalidateAll
     * call that ends the constructor replaces it with 8. Every read and write goes through
     * synchronized (this), so bits set by change callbacks and the reset in executeBindings do not
     * interleave.
     */
    public long dirtyFlags = -1L;

    public AlbumDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: 0 and 1 are the two tagged layouts, 2 to 4 the included layouts, and 5 to 9
        // the views found by id through viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewIds));
    }

    // Maps the layout's views once and hands them to the parent constructor.
    private AlbumDetailBinding(DataBindingComponent bindingComponent, View view, Object[] map) {
        super(bindingComponent, view, 3, (TextView) map[5], (ImageView) map[9], (ConstraintLayout) map[7],
                (ProgressBar) map[8], (ConstraintBaseBinding) map[3], (LoadingBinding) map[4],
                (ToolbarTextBinding) map[2], (RecyclerView) map[6]);
        rootLayout = (ConstraintLayout) map[0];
        // Clears the tag that mapBindings read to find this layout; the empty layout below gets
        // the same treatment.
        rootLayout.setTag(null);
        emptyLayout = (ConstraintLayout) map[1];
        emptyLayout.setTag(null);
        // Stores this binding under the data binding tag, so the binding can be looked up from its
        // root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, 1 the loading view and 2 the album. Each handler reacts
        // only to field id 0, the id for a change of the whole object.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewModel(fieldId);
            case 1:
                return onChangeLoadingViewModel(fieldId);
            case 2:
                return onChangeAlbumViewModel(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeAlbumViewModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                // Bit 4 belongs to local field 2; fields 0 and 1 use bits 1 and 2 in the handlers
                // further down.
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-field bits are replaced by the
            // full-invalidate bit 8.
            dirtyFlags = 8L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes the snapshot and resets the flags under one lock, so a change that arrives
            // during the bind sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(loadingBinding);
    }

    public final boolean onChangeLoadingViewModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    public final boolean onChangeToolbarViewModel(int index) {
        if (index != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    static {
        // Ten matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the root layout, holds two includes, which go to slots 2 and 4 in the order
        // their names are listed.
        includes.setIncludes(0,
                new String[]{"include_toolbar_white", "loading_view"},
                new int[]{2, 4},
                new int[]{R.layout.include_toolbar_white,
                        co.velririx.albus.china.R.layout.loading_view});
        // Slot 1, the empty layout, holds one include, which goes to slot 3.
        includes.setIncludes(1, new String[]{"include_album_empty"}, new int[]{3},
                new int[]{R.layout.include_album_empty});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.done, 5);
        viewIds.put(R.id.recycler_view, 6);
        viewIds.put(R.id.enlargement_image_view, 7);
        viewIds.put(R.id.enlargement_progress_bar, 8);
        viewIds.put(R.id.enlargement_image, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
