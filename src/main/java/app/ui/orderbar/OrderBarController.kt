/*
 * Turns a State value into visibility changes and click listeners on one included bottom bar. No
 * instance is ever made, since the constructor is private and all behaviour sits in the companion.
 * A screen picks a factory such as payment() and passes it, with its binding and three listeners,
 * to applyState. applyState sets home and back, the right-hand actions, the store area and finally
 * the step selector. Each call sets the visibility of every part, so applying a new state to the
 * same bar fully replaces the one before.
 */
package app.ui.orderbar

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.BottomNavigationBinding
import co.velririx.albus.china.R

/**
 * Sets up the bottom bar of the ordering screens (`include_bottom_navigation`). A [State] says
 * which parts show: home or back on the left, the three-step selector (photos, address, payment)
 * in the middle, the add-to-cart area, and on the right the next arrow, the order button or the
 * additional-order total. [applyState] applies one and wires the listeners.
 *
 * Java reaches the state factories as `OrderBarController.Companion.x()` and through the static
 * field `OrderBarController.factory`; Kotlin calls them on the class.
 */
class OrderBarController private constructor() {

    /** What the right-hand side of the bar shows. */
    enum class RightAction {
        /** Nothing; the screen has its own buttons. */
        NONE,
        /** The next arrow, wired to the right listener. */
        NEXT,
        /** The order button ("done"), wired to the order listener. */
        ORDER,
        /** The additional-order label with its price, wired to the right listener. */
        ADDITIONAL_ORDER
    }

    /**
     * One configuration of the bar. [step] is the current step of the selector, 1 to 3, or 0 to
     * hide the selector.
     */
    class State(
        val showHome: Boolean,
        val showBack: Boolean,
        val step: Int,
        val rightAction: RightAction,
        val showStore: Boolean = false
    )

    companion object {

        /** The companion under the name Java callers use for it. */
        @JvmField
        val factory: Companion = this

        /** Picking photos: back, step 1, next. */
        @JvmStatic
        fun defaultState(): State = State(showHome = false, showBack = true, step = 1, rightAction = RightAction.NEXT)

        /** The delivery-address form: back, step 2, next. */
        @JvmStatic
        fun addressType(): State = State(showHome = false, showBack = true, step = 2, rightAction = RightAction.NEXT)

        /** The first-order album offer, between the address and payment: back, step 2, next. */
        @JvmStatic
        fun recommendState(): State = State(showHome = false, showBack = true, step = 2, rightAction = RightAction.NEXT)

        /** Checkout of a print order: back and step 3; paying is done with the screen's buttons. */
        @JvmStatic
        fun payment(): State = State(showHome = false, showBack = true, step = 3, rightAction = RightAction.NONE)

        /** Checkout of a shop order, which has no photo steps: back only. */
        @JvmStatic
        fun shop(): State = State(showHome = false, showBack = true, step = 0, rightAction = RightAction.NONE)

        /** Ordering last month's prints again: back and the additional-order total. */
        @JvmStatic
        fun reOrderState(): State = State(showHome = false, showBack = true, step = 0, rightAction = RightAction.ADDITIONAL_ORDER)

        /** The order is placed: only home, which leaves the flow. */
        @JvmStatic
        fun orderCompleteState(): State = State(showHome = true, showBack = false, step = 0, rightAction = RightAction.NONE)

        /**
         * Shows the parts of [state] in [bind] and hides the others. [leftActionListener] runs for
         * home and back, [rightActionListener] for the next arrow and the additional-order total,
         * [orderActionListener] for the order button and the add-to-cart area.
         */
        @JvmStatic
        fun applyState(
            bind: BottomNavigationBinding,
            state: State,
            leftActionListener: View.OnClickListener,
            rightActionListener: View.OnClickListener,
            orderActionListener: View.OnClickListener
        ) {
            val root = bind.root

            // Home and back share the left listener and are both wired even when hidden, so the
            // listener can tell them apart only by the clicked view.
            val home = root.part<View>(R.id.home)
            val back = root.part<View>(R.id.back)
            // GONE rather than INVISIBLE, so a hidden button frees its space in the bar.
            home.visibility = if (state.showHome) View.VISIBLE else View.GONE
            back.visibility = if (state.showBack) View.VISIBLE else View.GONE
            home.setOnClickListener(leftActionListener)
            back.setOnClickListener(leftActionListener)

            // At most one of next, done and the additional-order area shows, and none for NONE;
            // reOrderState, for example, shows only additional_order.
            val next = root.part<View>(R.id.next)
            val done = root.part<View>(R.id.done)
            val additionalOrder = root.part<View>(R.id.additional_order)
            next.visibility = if (state.rightAction == RightAction.NEXT) View.VISIBLE else View.GONE
            done.visibility = if (state.rightAction == RightAction.ORDER) View.VISIBLE else View.GONE
            additionalOrder.visibility =
                if (state.rightAction == RightAction.ADDITIONAL_ORDER) View.VISIBLE else View.GONE
            // Listeners are attached whatever the visibility; a GONE view takes no clicks, so only
            // the listener of the visible part ever runs.
            next.setOnClickListener(rightActionListener)
            additionalOrder.setOnClickListener(rightActionListener)
            done.setOnClickListener(orderActionListener)

            // The add-to-cart area shares orderActionListener with the done button; it shows only
            // when a State is built with showStore true.
            val store = root.part<View>(R.id.store)
            store.visibility = if (state.showStore) View.VISIBLE else View.GONE
            store.setOnClickListener(orderActionListener)

            // Runs last and always, also for step 0, so a reused bar drops the dots and colours of
            // an earlier step.
            applyStep(root, state.step)
        }

        /** A view of the bar; every layout that includes the bar has them all. */
        private fun <T : View> View.part(id: Int): T = findViewById<T>(id)!!

        /**
         * Steps up to [step] get a filled dot, the current one also its underline and the accent
         * colour on its label. Step 0 hides the selector.
         */
        private fun applyStep(root: View, step: Int) {
            // Any step outside 1 to 3 hides the whole selector; the loop below still updates its
            // views.
            val selector = root.part<View>(R.id.selector)
            selector.visibility = if (step in 1..3) View.VISIBLE else View.GONE
            val dots = intArrayOf(R.id.image_1, R.id.image_2, R.id.image_3)
            val lines = intArrayOf(R.id.line_1, R.id.line_2, R.id.line_3)
            val labels = intArrayOf(R.id.text_1, R.id.text_2, R.id.text_3)
            val context = root.context
            for (index in 0 until 3) {
                val number = index + 1
                root.part<View>(dots[index]).isSelected = number <= step
                root.part<View>(lines[index]).isSelected = number == step
                // Looked up as TextView because only labels take a text colour; if the id points
                // at another kind of view, the cast fails.
                root.part<TextView>(labels[index]).setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (number == step) R.color.colorPrimary else R.color.textSecondary
                    )
                )
            }
        }
    }
}
