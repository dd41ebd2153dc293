/*
 * Gates both touch entry points of ViewPager behind isSwipeEnabled: when it is false the pager
 * neither intercepts its pages' touches nor handles them, so drags reach the child views while
 * setCurrentItem still changes pages.
 */
package co.velririx.albus.china.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose paging by swipe can be switched off; the pages can still be changed from code.
 */
class SwipeSwichableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var isSwipeEnabled: Boolean = true

    /**
     * Returning false leaves the gesture with the page's own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isSwipeEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isSwipeEnabled && super.onTouchEvent(ev)
}
