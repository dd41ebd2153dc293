package app.payment.ui.orderprint;

import app.helper.S3Downloader;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;

import i.a.a.v;

import java.util.ArrayList;

import k.h.a.z;

import kotlin.Lazy;

import rx.schedulers.Schedulers;

import s.a.a_2;

/**
 * Shows print photos. items must be assigned before the list is laid out, because getItemCount
 * reads it without a null check.
 */
public class OrderPrintAdapter extends RecyclerView.Adapter {

	public k.c.a.a_2<OrderItemLongClickListener> listenerHolder;
	public ArrayList<PrintPhoto> items;

	public Lazy<S3Downloader> printerLazy = p.b.e.b.a(S3Downloader.class);

	public OrderPrintAdapter(OrderItemLongClickListener orderItemLongClickListener) {
		this.listenerHolder = k.c.a.a_2.a(orderItemLongClickListener);
	}

	public static class OrderImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;

		public OrderImageViewHolder(View v) {
			super(v);
			this.imageView = (ImageView) v.findViewById(R.id.image);
			ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {

		OrderImageViewHolder holder = (OrderImageViewHolder) holder2;

		Context context = holder.imageView.getContext();
		Resources resources = context.getResources();
		// One pixel size serves as both width and height, so every image loads square.
		int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.order_print_image_size);

		PrintPhoto printPhoto = this.items.get(position);

		// A null or empty thumbnail key loads imageSource directly. Otherwise the thumbnail is
		// downloaded first.
		if (printPhoto.thumbnailKey == null || printPhoto.thumbnailKey.isEmpty()) {
			z request = k.h.a.v.a().a(printPhoto.getImageSource());
			request.a();
			request.b.a(dimensionPixelSize, dimensionPixelSize);
			request.a(holder.imageView, null);
		} else {
			// The download is subscribed on Schedulers.io(), so binding does not wait for it.
			r.e.a(new ThumbnailFetcher(this, printPhoto.thumbnailKey, context))
					.b(Schedulers.io())
					.a(v.c()).a(new ThumbnailSubscriber(this, dimensionPixelSize, holder));
		}

		holder.imageView.setOnLongClickListener(view -> {

			a_2.c.c("### onBindViewHolder", new Object[0]);

			// position is the value captured at bind time. The listener also receives the whole
			// item list.
			this.listenerHolder.a(listener -> listener.onItemLongClick(position, items));

			// Returning false leaves the long press unconsumed.
			return false;

		});

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_print_item, parent, false);
		RecyclerView.ViewHolder holder = new OrderImageViewHolder(v);

		return holder;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	public interface OrderItemLongClickListener {
		void onItemLongClick(int position, ArrayList<PrintPhoto> items);
	}

}
