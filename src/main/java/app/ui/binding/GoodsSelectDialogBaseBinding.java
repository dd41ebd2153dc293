/*
 * Abstract data-binding base for the goods-select dialog layout. A subclass hands its constructor
 * the looked-up views, and the static inflate() builds a binding from
 * R.layout.fragment_goods_select_dialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

public abstract class GoodsSelectDialogBaseBinding extends ViewDataBinding {
	
	public final ConstraintLayout rootLayout;
	public final ConstraintLayout contentLayout;
	public final TextView titleText;
	public final ImageView imageView;
	public final RecyclerView recyclerView;
	
	/**
	 * Stores five of the views it is given: contentLayout receives the cancelView argument and
	 * titleText receives the doneText argument, so those fields point at those views.
	 */
	public GoodsSelectDialogBaseBinding(Object object, View root, int localFieldCount, ConstraintLayout rootLayout, View bottomMaskView, ConstraintLayout cancelView,
										TextView doneText, ImageView imageView, ProgressBar progress, RecyclerView recyclerView, ConstraintLayout selectView, View titleLine, ConstraintLayout titleRoot,
										View topMaskView) {
		super(object, root, localFieldCount);
		this.rootLayout = rootLayout;
		this.contentLayout = cancelView;
		this.titleText = doneText;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
	}
	
	/**
	 * Inflates the dialog layout through the default DataBindingComponent and adds it to root when
	 * attachToRoot is true. The cast assumes the layout's binding class extends this type.
	 */
	public static GoodsSelectDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (GoodsSelectDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_select_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
