/*
 * Shows a dialog in which the user scrolls a list of products and confirms one, with a thumbnail
 * of the product at the current scroll position. newInstance stores the list in the arguments
 * bundle, and onCreateView reads it back, wires up a GoodsSelectAdapter and attaches
 * ScrollSnapListener and DoneClickListener. Both listeners share the dialog's scrollOffset. When
 * scrolling stops, the scroll listener rounds that offset to a row index, reloads the thumbnail
 * and snaps to the row. The done button rounds the same offset and reports that product to the
 * attached Context if it implements OnGoodsSelectedListener.
 */
package app.campaign

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GoodsSelectDialogBaseBinding
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.ProductType
import com.squareup.picasso.Picasso
import kotlin.math.round

class GoodsSelectDialog : DialogFragment() {

    private lateinit var binding: GoodsSelectDialogBaseBinding
    private var listener: OnGoodsSelectedListener? = null
    /**
     * Total vertical pixels scrolled since the view was created, updated only by
     * ScrollSnapListener.onScrolled; both listeners divide it by the row height.
     */
    private var scrollOffset: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(context!!, R.style.TransparentDialogTheme).apply {
            window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
            }
            // Back presses and taps outside the window both cancel the dialog without reporting a
            // selection.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GoodsSelectDialogBaseBinding.inflate(inflater, container, false)
        // If the arguments carry no list, the whole block is skipped and the dialog dismisses
        // itself while still returning the inflated root.
        return binding.apply {
            (arguments?.getSerializable(PARAM_ITEM_LIST) as ArrayList<ProductType>?)?.run {
                val itemViewHeight = recyclerView.context.resources.getDimensionPixelOffset(
                    R.dimen.goods_select_view_size
                )
                titleText.text = getString(R.string.dialog_done)
                titleText.setOnClickListener(
                    DoneClickListener(
                        itemViewHeight,
                        this@run,
                        this@GoodsSelectDialog
                    )
                )

                // A tap on the content layout background closes the dialog and reports no
                // selection.
                contentLayout.setOnClickListener {
                    dismiss()
                }

                val adapter = GoodsSelectAdapter(this)
                recyclerView.adapter = adapter

                // The first product's thumbnail is shown before any scrolling, which matches
                // scrollOffset 0 rounding to index 0.
                loadThumbnail(this.first())

                recyclerView.setOnScrollListener(
                    ScrollSnapListener(
                        itemViewHeight,
                        this@run,
                        this@GoodsSelectDialog
                    )
                )
            } ?: dismiss()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnGoodsSelectedListener) {
            this.listener = context
        }
    }

    /**
     * A null callback means load success or failure is not reported back.
     */
    private fun loadThumbnail(item: ProductType) {
        Picasso.get()
            .load(item.thumbnailURL)
            .into(binding.imageView, null)
    }

    class ScrollSnapListener(
        private val itemViewHeight: Int,
        private val items: ArrayList<ProductType>,
        private val dialog: GoodsSelectDialog
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is positive when scrolling down, so the sum tracks the current distance from the
            // top of the list.
            dialog.scrollOffset += dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with itemViewHeight 100 and scrollOffset 260, 2.6 rounds to 3, and
                // smoothScrollBy receives 0 and 300 - 260 = 40.
                val position = round(dialog.scrollOffset / itemViewHeight.toFloat()).toInt()
                // The rounded index addresses the items list directly, not adapter positions, so
                // the leading spacer is not subtracted here.
                val item = items[position]

                dialog.loadThumbnail(item)
                recyclerView.smoothScrollBy(0, position * itemViewHeight - dialog.scrollOffset)
            }
        }
    }

    class DoneClickListener(
        private val itemViewHeight: Int,
        private val items: ArrayList<ProductType>,
        private val dialog: GoodsSelectDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Uses the same rounding as the scroll listener, so a tap during a fling picks the row
            // nearest the current offset.
            val position = round(dialog.scrollOffset / itemViewHeight.toFloat()).toInt()
            // With no listener attached, the dialog still closes, but nothing is reported.
            dialog.listener?.onGoodsSelected(items[position])
            dialog.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(items: List<ProductType>): GoodsSelectDialog {
            return GoodsSelectDialog().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList so that it can be stored through
                    // putSerializable.
                    putSerializable(PARAM_ITEM_LIST, ArrayList(items))
                }
            }
        }

        private const val PARAM_ITEM_LIST = "item_detail_list"
    }

    interface OnGoodsSelectedListener {
        fun onGoodsSelected(productType: ProductType)
    }
}
