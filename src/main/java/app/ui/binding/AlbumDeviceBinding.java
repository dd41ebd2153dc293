/*
 * Abstract binding for the device album fragment layout, which holds a header include, a loading
 * include and a RecyclerView. Each non-null include is registered as a contained binding of this
 * one. The static inflate method builds the layout through the library with the default binding
 * component and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public abstract class AlbumDeviceBinding extends ViewDataBinding {
  public final ConstraintBaseBinding albumDeviceHeader;

  public final LoadingBinding loadingView;

  public final RecyclerView recyclerView;

  /** The two includes under the names the device album fragment uses. */
  public final LoadingBinding includeLoadingView;

  public final ConstraintBaseBinding includeAlbumEmpty;

  public AlbumDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintBaseBinding albumDeviceHeader, LoadingBinding loadingView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumDeviceHeader = albumDeviceHeader;
    // A null include is still stored in its field, but it is not registered as a contained
    // binding.
    if (this.albumDeviceHeader != null) {
      setContainedBinding(albumDeviceHeader);
    }
    this.loadingView = loadingView;
    if (this.loadingView != null) {
      setContainedBinding(loadingView);
    }
    this.recyclerView = recyclerView;
    // These two fields hold the same binding objects as loadingView and albumDeviceHeader, so a
    // change made through either name affects one include.
    this.includeLoadingView = loadingView;
    this.includeAlbumEmpty = albumDeviceHeader;
  }

  public static AlbumDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (AlbumDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_album_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
