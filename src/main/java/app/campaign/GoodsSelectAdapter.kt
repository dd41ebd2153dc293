/*
 * Feeds a RecyclerView with one color-chip-and-name row per ProductType, with a blank spacer row
 * at the top and another at the bottom. getItemCount adds the two spacers and getItemViewType
 * marks the first and last positions as spacers. onBindViewHolder shifts every other position back
 * by one to index the list. Spacers take the same goods_select_view_size height that
 * GoodsSelectDialog uses as its row height when it turns the scroll offset into a selected item.
 */
package app.campaign

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.ProductType
import de.hdodenhof.circleimageview.CircleImageView

class GoodsSelectAdapter(
    private val items: ArrayList<ProductType>
) : RecyclerView.Adapter<GoodsSelectAdapter.ItemViewHolder>() {

    /**
     * Two extra rows for the spacers, so an empty list still yields two spacer rows and no item
     * rows.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * For example, with three items the count is 5: positions 0 and 4 are spacers and positions 1
     * to 3 are items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_SPACE
            itemCount - 1 -> TYPE_SPACE
            else -> TYPE_ITEM
        }
    }

    /**
     * Any view type other than the two constants falls back to the spacer layout, so every type
     * still gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            TYPE_SPACE -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_space,
                    parent,
                    false
                )
            )
            TYPE_ITEM -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_goods_select_color_chip_and_name,
                    parent,
                    false
                )
            )
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_space,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.apply {
            itemView.context.apply {
                when (this@GoodsSelectAdapter.getItemViewType(position)) {
                    TYPE_SPACE -> {
                        (itemView.findViewById<View>(R.id.space) as ConstraintLayout).apply {
                            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                            // Each spacer is painted white and forced to goods_select_view_size in
                            // height, so it fills exactly one row slot.
                            this.layoutParams.height = resources.getDimensionPixelSize(
                                R.dimen.goods_select_view_size
                            )
                        }
                    }
                    TYPE_ITEM -> {
                        // Subtracting one skips the leading spacer, so position 1 binds items[0].
                        val item = items[position - 1]
                        itemView.apply {
                            (findViewById<View>(R.id.chip_color) as CircleImageView).apply {
                                // Color.parseColor throws IllegalArgumentException for a colorCode
                                // it cannot parse, and SRC_IN tints only the chip's visible pixels
                                // with that color.
                                setColorFilter(
                                    Color.parseColor(item.colorCode),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            (findViewById<View>(R.id.dialog_text) as TextView).apply {
                                text = item.name
                            }
                        }

                    }
                }
            }
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The two values only need to differ from each other, because they are compared and never
         * used as indexes.
         */
        const val TYPE_SPACE = 21
        const val TYPE_ITEM = 22
    }
}
