/*
 * Shows a single picker that lets the user change the quantity of one cart entry, then passes the
 * choice to the activity-shared CartViewModel. show() puts the ShopItemCartData into the fragment
 * arguments, onCreate reads it back, and onCreateDialog builds the picker and wires the buttons.
 * The count field follows the picker through its change listener, and the positive button reads
 * it.
 */
package app.cart.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import timber.log.Timber

import kotlin.LazyThreadSafetyMode

class CartItemCountDialog : DialogFragment() {

    /**
     * The view model is created on first access; NONE skips locking, so it must only be read from
     * the main thread. It is the host activity's instance, so CartFragment sees the change.
     */
    private val viewModel: CartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = CartViewModel::class)
    }

    /**
     * Read back from the arguments in onCreate; onCreateDialog depends on it, which works because
     * a DialogFragment's onCreate runs before onCreateDialog.
     */
    private lateinit var cartData: ShopItemCartData
    /**
     * Mirrors the picker's value, where the picker index equals the item count and 0 stands for
     * deletion.
     */
    var count: Int = 0

    companion object CartItemCountDialogFactory {
        private const val ARGS_KEY_CART_DATA = "co.velririx.albus.ARGS_KEY_CART_DATA"

        fun show(fragmentManager: FragmentManager, cartData: ShopItemCartData, tag: String) {
            CartItemCountDialog().apply {
                // Stored in the arguments bundle rather than a field, so the data comes back when
                // the fragment is recreated.
                arguments = Bundle().apply { putSerializable(ARGS_KEY_CART_DATA, cartData) }
            }.apply { show(fragmentManager, tag) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cartData = arguments!!.getSerializable(ARGS_KEY_CART_DATA) as ShopItemCartData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity!!
        return AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.store_cart_dialog_change_number_of_items_title)
                .setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_item_single_picker, null).apply {
                    val countPicker = findViewById<View>(R.id.count) as NumberPicker
                    // Index 0 holds the delete label and indices 1 to 10 show "1" to "10", so each
                    // index equals the count it shows; with 11 options, maxValue becomes 10.
                    val options = mutableListOf(getString(R.string.store_cart_delete_item_label))
                            .apply {
                                (1..10).forEach { add(it.toString()) }
                            }
                    countPicker.apply {
                        minValue = 0
                        maxValue = options.size - 1
                        displayedValues = options.toTypedArray()
                        // Seeded directly because setting the picker's value in code does not fire
                        // the change listener.
                        count = cartData.count
                        setOnValueChangedListener { _, _, count -> this@CartItemCountDialog.count = count }
                        // Programmatic assignment, so the listener above stays silent and count
                        // keeps the value seeded on the previous step.
                        value = cartData.count
                    }
                })
                .setPositiveButton(R.string.store_cart_dialog_change_number_of_items) { _, _ ->
                    Timber.d("### changedNumberOfItems: $count")
                    // Index 0 of the picker is the delete option
                    if (count != 0) viewModel.updateCount(cartData, count)
                    else viewModel.addProductType(cartData)
                }
                .setNegativeButton(R.string.dialog_cancel, null)
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
