/*
 * Base binding for a layout with a title, a subtitle and a RecyclerView, keeping each view as a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView subTitleText;

  public final TextView titleText;

  public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView subTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }
}
