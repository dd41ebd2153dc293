/*
 * Maps each OrderDetailItem to a row whose layout is chosen by its Type, then fills that layout's
 * views from the item's texts. Every row reports a tap with its adapter position, and the photo,
 * share and tracking views add their own callbacks. Views are looked up on each bind with
 * null-safe calls, so a layout lacking a view just skips it. The listener is read when a tap
 * happens, so it can be set after binding.
 */
package app.chat.state.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.R
import com.squareup.picasso.Picasso

/**
 * Shows an order's detail rows, one layout per [OrderDetailItem.Type]. Taps on the photos, the
 * share row, a shipped item or any row go to [listener].
 */
class OrderDetailAdapter(
    private val items: List<OrderDetailItem>
) : RecyclerView.Adapter<OrderDetailAdapter.RowViewHolder>() {

    /**
     * A plain field, so Java callers assign it directly.
     */
    @JvmField
    var listener: OrderRowAdapterListener? = null

    interface OrderRowAdapterListener {
        /** The logistics number has been tapped; [url] is the carrier's tracking page. */
        fun onLogisticsNumberClick(url: String?, number: String)
        fun onItemClick(position: Int)
        fun onShowImages()
        fun onShowShare()
    }

    /**
     * Holds no view references; each bind finds its views by id on itemView.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * The Type ordinal is the view type; onCreateViewHolder turns it back into a Type with
     * values()[viewType].
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        // The when covers every Type, so a new Type needs its own layout here before it compiles.
        val layout = when (OrderDetailItem.Type.values()[viewType]) {
            OrderDetailItem.Type.JACKET -> R.layout.item_order_image_view
            OrderDetailItem.Type.SHARE -> R.layout.item_order_share_view
            OrderDetailItem.Type.LABEL -> R.layout.item_order_hitory_label
            OrderDetailItem.Type.PRICE -> R.layout.item_order_hitory_price_sub
            OrderDetailItem.Type.TRACKING -> R.layout.item_order_hitory_item_sub
            OrderDetailItem.Type.ADDRESS -> R.layout.item_order_hitory_address
        }
        return RowViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // adapterPosition is read at tap time, so the index follows later inserts and moves, and
        // it is -1 (NO_POSITION) while the row is being removed.
        view.setOnClickListener { listener?.onItemClick(holder.adapterPosition) }
        when (item.type) {
            OrderDetailItem.Type.JACKET -> bindJacket(view, item)
            OrderDetailItem.Type.SHARE -> {
                // Only the share view gets a handler of its own; the row-wide tap still applies.
                view.findViewById<View>(R.id.share_view)?.setOnClickListener { listener?.onShowShare() }
            }
            OrderDetailItem.Type.LABEL -> {
                view.findViewById<TextView>(R.id.label)?.text = item.label.orEmpty()
                view.findViewById<TextView>(R.id.value)?.text = item.value.orEmpty()
            }
            OrderDetailItem.Type.PRICE -> {
                view.findViewById<TextView>(R.id.label)?.text = item.label.orEmpty()
                view.findViewById<TextView>(R.id.count)?.text = item.count.orEmpty()
                view.findViewById<TextView>(R.id.value)?.text = item.value.orEmpty()
            }
            OrderDetailItem.Type.TRACKING -> bindTracking(view, item)
            OrderDetailItem.Type.ADDRESS -> {
                view.findViewById<TextView>(R.id.label)?.text = item.label.orEmpty()
                view.findViewById<TextView>(R.id.value)?.text = item.value.orEmpty()
                // The address of a placed order cannot be changed from here.
                view.findViewById<View>(R.id.change_address)?.visibility = View.GONE
            }
        }
    }

    /**
     * Up to four photos; frames without a photo are hidden. The rest count shows only when the
     * pack holds more.
     */
    private fun bindJacket(view: View, item: OrderDetailItem) {
        val frames = listOf(R.id.image1_view, R.id.image2_view, R.id.image3_view, R.id.image4_view)
        val images = listOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4)
        for (index in images.indices) {
            // For example, with two URLs, indices 0 and 1 load photos and the third and fourth
            // frames are hidden.
            val url = item.imageUrls.getOrNull(index)
            // INVISIBLE rather than GONE keeps the empty frame's space, so the four slots stay in
            // place.
            view.findViewById<View>(frames[index])?.visibility = if (url == null) View.INVISIBLE else View.VISIBLE
            if (url != null) {
                // fit() waits until the view has been measured, then loads and crops to its size.
                view.findViewById<ImageView>(images[index])?.let { Picasso.get().load(url).fit().centerCrop().into(it) }
            }
        }
        view.findViewById<TextView>(R.id.image_another)?.apply {
            text = item.value.orEmpty()
            // For example, a value of "12" is shown, while a null or empty value hides the view.
            visibility = if (item.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The photo area opens all photos; the row-wide onItemClick set on itemView stays in place
        // too.
        view.findViewById<View>(R.id.image_view)?.setOnClickListener { listener?.onShowImages() }
    }

    /**
     * Only a shipped item, one with a logistics number, reacts to a tap on its number.
     */
    private fun bindTracking(view: View, item: OrderDetailItem) {
        view.findViewById<TextView>(R.id.label)?.text = item.label.orEmpty()
        view.findViewById<TextView>(R.id.value)?.text = item.value.orEmpty()
        val number = item.logisticsNumber
        // Returns early when the layout has no tracking view, after the label and value have been
        // set.
        val tracking = view.findViewById<View>(R.id.tracking) ?: return
        // The listener is cleared because rows are recycled: a cell that showed a shipped item
        // must not keep its old tap handler.
        if (number.isNullOrEmpty()) {
            tracking.visibility = View.GONE
            tracking.setOnClickListener(null)
        } else {
            tracking.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tracking_value)?.text = number
            // number is non-null after the check above, but trackingUrl may still be null when
            // passed on.
            tracking.setOnClickListener { listener?.onLogisticsNumberClick(item.trackingUrl, number) }
        }
    }
}
