/*
 * Lists cart items as rows of name and count, using fonts supplied by the caller. The items list
 * starts as null and is assigned directly. While it is null, the adapter reports zero rows and
 * binding does nothing.
 */
package app.payment.ui.orderprint;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;

import java.util.ArrayList;
import java.util.List;

public class StoreItemAdapter extends RecyclerView.Adapter {

	/**
	 * Index 0 styles the name and index 2 styles the count, so at least three typefaces are
	 * needed.
	 */
	public ArrayList<Typeface> typefaces;

	public List<ShopItemCartData> items;

	public StoreItemAdapter(ArrayList<Typeface> typefaces) {
		this.typefaces = typefaces;
	}

	public static class StoreItemViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView countView;

		public StoreItemViewHolder(View v) {
			super(v);

			this.nameView = (TextView) v.findViewById(R.id.item_name);
			this.countView = (TextView) v.findViewById(R.id.item_count);

		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
		StoreItemViewHolder holder = (StoreItemViewHolder) holder2;

		if (this.items != null) {

			final ShopItemCartData item = this.items.get(position);

			String shopItemName = item.getProductName();
			// The type name is appended after a space unless it is exactly empty, the same rule
			// the payment cart rows use.
			if (!"".equals(item.getProductTypeName())) {
				shopItemName = new StringBuilder().append(shopItemName).append(" ").append(item.getProductTypeName()).toString();
			}

			holder.nameView.setText(shopItemName);
			holder.nameView.setTypeface(this.typefaces.get(0));

			// Unlike in the payment cart, a zero count is shown here as 0.
			holder.countView.setText(String.valueOf(item.getCount()));
			holder.countView.setTypeface(this.typefaces.get(2));
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_store_item, parent, false);

		RecyclerView.ViewHolder holder = new StoreItemViewHolder(v);

		return holder;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so RecyclerView does not bind any row before items is set.
		return this.items == null ? 0 : this.items.size();
	}
}
