/*
 * Base binding for the R.layout.fragment_notice layout, with an included LoadingBinding, the
 * noneText TextView and a RecyclerView. inflate() builds it through the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public abstract class LoadingNoticeBinding extends ViewDataBinding {
  public final LoadingBinding loadingView;

  public final TextView noneText;

  public final RecyclerView recyclerView;

  public LoadingNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingBinding loadingView, TextView noneText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    // The included loading view binding gets this binding as its containing binding, unless it is null.
    if (this.loadingView != null) {
      setContainedBinding(loadingView);
    }
    this.noneText = noneText;
    this.recyclerView = recyclerView;
  }

  public static LoadingNoticeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. The cast relies on this layout
    // producing a LoadingNoticeBinding.
    return ((LoadingNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice, root, attachToRoot, DataBindingUtil.getDefaultComponent()));
  }
}
