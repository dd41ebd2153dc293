/*
 * Shows print photos as square, center-cropped images sized by a dimension resource. A photo
 * without a thumbnail key is loaded by Picasso straight from its image source. A photo with a key
 * is downloaded on the io scheduler by ThumbnailFetcher through the lazily injected S3Downloader,
 * and ThumbnailSubscriber then draws it on the main thread. Long-pressing an image passes its
 * position and the whole list to the optional listener.
 */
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

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import com.annimon.stream.Optional;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.Lazy;

import rx.schedulers.Schedulers;

import org.koin.java.KoinJavaComponent;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class OrderPrintAdapter extends RecyclerView.Adapter {

	/**
	 * Empty when the constructor received null, and in that case long presses do nothing.
	 */
	public Optional<OrderItemLongClickListener> listenerHolder;
	public ArrayList<PrintPhoto> items;

	/**
	 * Resolved through Koin only on the first getValue, which ThumbnailFetcher calls on the
	 * background thread.
	 */
	public Lazy<S3Downloader> printerLazy = KoinJavaComponent.inject(S3Downloader.class);

	public OrderPrintAdapter(OrderItemLongClickListener orderItemLongClickListener) {
		this.listenerHolder = Optional.ofNullable(orderItemLongClickListener);
	}

	public static class OrderImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;
		/**
		 * The holder's pending thumbnail download, kept so that a rebind can cancel it.
		 */
		public Subscription thumbnailSubscription;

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
		int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.order_print_image_size);

		PrintPhoto printPhoto = this.items.get(position);

		// Unsubscribing first stops a slow download for the previous photo from drawing over this
		// one after the view is recycled.
		if (holder.thumbnailSubscription != null) {
			holder.thumbnailSubscription.unsubscribe();
			holder.thumbnailSubscription = null;
		}

		if (printPhoto.thumbnailKey == null || printPhoto.thumbnailKey.isEmpty()) {
			RequestCreator request = Picasso.get().load(printPhoto.getImageSource());
			request.centerCrop();
			request.resize(dimensionPixelSize, dimensionPixelSize);
			request.into(holder.imageView, null);
		} else {
			holder.thumbnailSubscription = Observable.create(new ThumbnailFetcher(this, printPhoto.thumbnailKey, context))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new ThumbnailSubscriber(this, dimensionPixelSize, holder));
		}

		holder.imageView.setOnLongClickListener(view -> {

			Timber.d("### onBindViewHolder", new Object[0]);

			// The position is the one captured at bind time. Returning false leaves the long press
			// unconsumed.
			this.listenerHolder.ifPresent(listener -> listener.onItemLongClick(position, items));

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
		// items has no default value, so it must be assigned before the adapter is attached.
		return this.items.size();
	}

	public interface OrderItemLongClickListener {
		void onItemLongClick(int position, ArrayList<PrintPhoto> items);
	}

}
