/*
 * Lets the user pick one of a product's types and a quantity, then forwards the choice to the
 * activity-shared CartViewModel. show() serializes the Product into the arguments, and onCreate
 * reads it and sorts its non-null types by key. onCreateDialog builds the two pickers, and
 * onActivityCreated subscribes to the cart list and asks for it to be loaded. When a list arrives,
 * CartListObserver hands it to selectColorAndNumberOfItems, which stores it and may move both
 * pickers to an existing cart entry. selectedItem and numberOfItems mirror the pickers and are
 * read by the positive button.
 */
package app.cart.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import timber.log.Timber

import kotlin.LazyThreadSafetyMode

class ItemDetailDialog : DialogFragment(), ItemDetailCallback {

    companion object ItemDetailDialogFactory {
        private const val ARGS_KEY_ITEM_PRODUCT = "co.velririx.albus.ARGS_KEY_ITEM_PRODUCT"

        fun show(product: Product, fragmentManager: FragmentManager, tag: String) {
            ItemDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_ITEM_PRODUCT, product)
                }
            }.apply { show(fragmentManager, tag) }
        }
    }

    /**
     * Holds the dialog as an ItemDetailCallback, but onChanged casts it back to ItemDetailDialog,
     * so only this dialog can be passed in.
     */
    private class CartListObserver(private val view: ItemDetailCallback): Observer<List<ShopItemCartData>> {

        /**
         * Called when the data is changed.
         *
         * @param it The new data
         */
        override fun onChanged(it: List<ShopItemCartData>) {
            (view as ItemDetailDialog).selectColorAndNumberOfItems(it)
        }
    }

    // The host activity's instance, so ItemDetailFragment observes what this dialog starts.
    private val viewModel: CartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = CartViewModel::class)
    }

    private lateinit var product: Product
    /**
     * Picker value i maps to index i - 1 of this list. For example, three types give picker values
     * 1, 2 and 3 for indices 0, 1 and 2.
     */
    private lateinit var sortedProductTypes: List<ProductType>
    private lateinit var selectedItem: ProductType
    private lateinit var numberOfItemsPicker: NumberPicker
    private lateinit var colorPicker: NumberPicker
    /**
     * Assigned only when the first cart list is delivered. If the zero branch of the positive
     * button runs before that, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var cartDataList: List<ShopItemCartData>
    var numberOfItems: Int = 0

    /**
     * A DialogFragment calls onCreateDialog before onActivityCreated, so the pickers already exist
     * when the observer writes to them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observation follows the dialog's lifecycle. The observer is
        // registered before the load is requested.
        viewModel.cartItems.observe(this, CartListObserver(this))
        viewModel.loadCartItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            product = it.getSerializable(ARGS_KEY_ITEM_PRODUCT) as Product
            // A null productTypes throws here, and null entries are dropped. At least one type
            // must remain, because index 0 is read in onCreateDialog and in
            // selectColorAndNumberOfItems.
            sortedProductTypes = product.productTypes!!.filterNotNull().sortedBy { type -> type.key }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity!!
        return AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.shop_dialog_double_title)
                .setView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_item_double_picker, null).apply {
                    colorPicker = findViewById<View>(R.id.item) as NumberPicker
                    numberOfItemsPicker = findViewById<View>(R.id.count) as NumberPicker
                    colorPicker.apply {
                        val options = sortedProductTypes.map { it.name }
                        minValue = 1
                        // The range 1..n is one-based, hence the i - 1 in the listener below.
                        maxValue = options.size
                        displayedValues = options.toTypedArray()
                        // Defaults to the first type because the picker starts at minValue and its
                        // listener only fires on user changes.
                        selectedItem = sortedProductTypes[0]
                        setOnValueChangedListener { _, _, i ->
                            selectedItem = sortedProductTypes[i - 1]
                        }
                    }

                    // Uses the same layout as the cart dialog, with delete at index 0 and
                    // quantities 1 to 10, but each label is formatted through
                    // shop_list_item_prefix.
                    val options = mutableListOf(getString(R.string.store_cart_delete_item_label))
                    .apply {
                        (1..10).forEach { add(getString(R.string.shop_list_item_prefix, it)) }
                    }
                    numberOfItemsPicker.apply {
                        minValue = 0
                        maxValue = options.size - 1
                        displayedValues = options.toTypedArray()
                        // Seeded to match the value = 1 step below, which does not trigger the
                        // listener.
                        numberOfItems = 1
                        setOnValueChangedListener { _, _, newVal ->
                            numberOfItems = newVal
                        }
                        value = 1
                    }
                })
                .setPositiveButton(R.string.shop_dialog_add_cart) { _, _ ->
                    Timber.d("### color and number of items selectable. selectedItem: ${selectedItem.name}, number of items: $numberOfItems")
                    // Index 0 of the count picker removes the selected type from the cart
                    if (numberOfItems == 0) {
                        // If the selected type has no cart entry, choosing zero does nothing.
                        cartDataList.find { it.productTypeKey == selectedItem.key }?.apply {
                            viewModel.applyPromoCode(productTypeKey!!)
                            viewModel.clearCartItems()
                        }
                    }
                    else viewModel.addProductByStockStatus(product, selectedItem, numberOfItems)
                }
                .setNegativeButton(R.string.dialog_cancel, null)
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Syncs the pickers with the first sorted type only. With types keyed a, b and c and only b in
     * the cart, the pickers stay where they are. If a is in the cart with count 3, the color
     * picker moves to 1 and the count picker to 3.
     */
    override fun selectColorAndNumberOfItems(items: List<ShopItemCartData>) {
        Timber.d("### selectColorAndNumberOfItems: size: ${items.size}")
        cartDataList = items
        val key = sortedProductTypes[0].key
        items.find { it.productTypeKey == key }?.apply {
            // The found entry's key equals the first type's key, so this index is 0 and the color
            // picker value becomes 1.
            sortedProductTypes.indexOfFirst { it.key == productTypeKey }.apply {
                if (this != -1) {
                    colorPicker.value = this + 1
                    // Assigned in code, so the listeners do not fire, and the next two steps
                    // update the mirrored fields by hand.
                    numberOfItemsPicker.value = count
                    selectedItem = sortedProductTypes[this]
                    numberOfItems = count
                }
            }
        }
    }
}
