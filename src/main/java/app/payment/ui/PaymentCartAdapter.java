/*
 * Binds cart items to payment rows that show name, count and price, with an optional delete
 * control. Each bind reads the adapter's flags. priceOnly keeps the unit price instead of
 * multiplying it by the count. showDeleteButtons, when the count is nonzero, makes the whole row
 * clickable and sends the item through ItemDeleteClickListener to deleteListener. setItems swaps
 * the list and redraws every row, while flag and listener changes show up on the next bind.
 */
package app.payment.ui;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentCartAdapter extends RecyclerView.Adapter {

	/**
	 * Loaded once in the constructor. Index 0 styles text and index 2 styles numbers, so the list
	 * needs at least three entries.
	 */
	public ArrayList<Typeface> typefaces;

	public Context context;
	public List<ShopItemCartData> items;

	public ItemDeleteListener deleteListener;

	public boolean priceOnly = false;
	public boolean showDeleteButtons = false;

	public static class CartItemViewHolder extends RecyclerView.ViewHolder {

		public TextView labelView;
		public TextView countView;
		public TextView priceView;
		public TextView currencyView;
		public ImageView deleteButton;

		public CartItemViewHolder(View v) {
			super(v);

			this.labelView = (TextView) v.findViewById(R.id.payment_detail_print_label);
			this.countView = (TextView) v.findViewById(R.id.payment_detail_print_count);
			this.priceView = (TextView) v.findViewById(R.id.payment_detail_print_text);
			this.currencyView = (TextView) v.findViewById(R.id.payment_detail_print_currency);
			this.deleteButton = (ImageView) v.findViewById(R.id.payment_delete);

		}

	}

	public interface ItemDeleteListener {
		void onDelete(ShopItemCartData item);
	}

	public PaymentCartAdapter(Context context, List<ShopItemCartData> items) {
		this.context = context;
		this.items = items;

		this.typefaces = AppUtils.getTypefaces(this.context);
	}

	public void setDeleteListener(ItemDeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	public void setPriceOnly(boolean priceOnly) {
		this.priceOnly = priceOnly;
	}

	public void setItems(List<ShopItemCartData> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {

		CartItemViewHolder holder = (CartItemViewHolder) holder2;
		final ShopItemCartData item = items.get(position);

		holder.labelView.setTypeface(typefaces.get(0));
		holder.countView.setTypeface(typefaces.get(2));
		holder.priceView.setTypeface(typefaces.get(2));
		holder.currencyView.setTypeface(typefaces.get(0));

		// item name
		String shopItemName = item.getProductName();

		// Only an exactly empty type name is skipped; for example, name "Print" and type "A4" give
		// "Print A4".
		if (!"".equals(item.getProductTypeName())) {
			shopItemName = new StringBuilder().append(shopItemName).append(" ").append(item.getProductTypeName()).toString();
		}

		holder.labelView.setText(shopItemName);

		// item count
		if (item.getCount() != 0) {
			holder.countView.setText(String.valueOf(item.getCount()));
		} else {
			// A zero count shows a blank cell rather than 0.
			holder.countView.setText("");
		}

		// item price
		BigDecimal itemPrice = item.getPrice();
		// Example: a price of 2.50 with a count of 3 becomes 7.50 before formatting, unless
		// priceOnly is set. A zero count always shows the unit price.
		if (item.getCount() != 0 && !this.priceOnly) {
			itemPrice = itemPrice.multiply(new BigDecimal(String.valueOf(item.getCount())));
		}

		// Uses the default locale's number format, so separators and grouping follow the device
		// settings.
		NumberFormat nf = NumberFormat.getNumberInstance();
		holder.priceView.setText(nf.format(itemPrice));

		// callback
		if (this.showDeleteButtons && item.getCount() != 0) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.itemView.setOnClickListener(new ItemDeleteClickListener(this, item));
		} else {
			// Both branches set the visibility and the listener because row views are reused, and
			// a recycled row must not keep an earlier item's delete control.
			holder.deleteButton.setVisibility(View.GONE);
			holder.itemView.setOnClickListener(null);
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_top, parent, false);

		RecyclerView.ViewHolder holder = new CartItemViewHolder(v);

		return holder;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
