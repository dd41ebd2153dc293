/*
 * Lists share names, treating position 0 as a title row and every later position as a tappable
 * target. Rows are inflated through data binding, but only the title or text view found in each
 * row is filled in. A tap reports its position in the whole list, so the first target is position
 * 1.
 */
package app.chat.state.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.R

/**
 * The share dialog's list: the first name is the list's title (item_share_title_view), each
 * other name is a share target (item_share_list_view) that reports a tap to the listener.
 */
class ShareItemAdapter(
    private val itemNames: List<String>,
    private val listener: Listener
) : RecyclerView.Adapter<ShareItemAdapter.ItemViewHolder>() {

    /**
     * onItemClick has an empty default body, so an implementer may leave it out.
     */
    interface Listener {
        /** A share target was tapped; itemName is its label as shown. */
        fun onItemClick(position: Int, itemName: String) {}
    }

    /**
     * textView is null when the inflated layout lacks the expected id, and binding then skips it.
     */
    class ItemViewHolder(val binding: ViewDataBinding, val textView: TextView?) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only position 0 is a title, so a list of one name has no targets.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_TITLE else VIEW_TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val isTitle = viewType == VIEW_TYPE_TITLE
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            if (isTitle) R.layout.item_share_title_view else R.layout.item_share_list_view,
            parent,
            false
        )
        // The title layout holds its text under title; a target row holds it under text.
        val textView = binding.root.findViewById<TextView>(if (isTitle) R.id.title else R.id.text)
        return ItemViewHolder(binding, textView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemName = itemNames[position]
        holder.textView?.text = itemName
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            holder.itemView.setOnClickListener(ItemClickListener(listener, position, itemName))
        } else {
            // Removes any tap handler, so the title never reports a click.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = itemNames.size

    /**
     * Holds the position and name fixed at bind time, so a tap reports what the row showed then.
     */
    private class ItemClickListener(
        private val listener: Listener,
        private val position: Int,
        private val itemName: String
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onItemClick(position, itemName)
        }
    }

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
