/*
 * getItemOffsets reserves a gap of height pixels under each qualifying row, and onDraw paints a
 * rectangle into exactly that gap. Both use the same rule for which rows qualify.
 */
package app.ui.orderbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.velririx.albus.china.R

/**
 * Draws a thin divider (1dp, the divider colour) below every row of a list but the last one.
 */
class AddressItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * 1dp in pixels, rounded: a density of 2.625 gives 3.125, so 3 px; max keeps the line at least
     * 1 px on any density.
     */
    private val height: Int = Math.max(1, (context.resources.displayMetrics.density + 0.5f).toInt())

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dividerColor)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 4 items, positions 0 to 2 get the gap and position 3 none; a row without an adapter
        // position gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) {
                continue
            }
            // Adds the bottom margin and the translation, so the line follows a row while it
            // animates.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                Math.round(child.translationY)
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + height).toFloat(), paint)
        }
    }
}
