/*
 * Lets the user choose how many units of a product's lowest-keyed type to put in the cart, or
 * remove it. The companion's show() stores the product in the arguments, onCreate reads it back
 * and sorts its types, and onCreateDialog builds the picker. onActivityCreated then subscribes to
 * the activity-shared cart so that each emission presets the picker to the stored count. The
 * positive button hands the picked quantity to the view model: zero takes the removal path and any
 * other value adds the product.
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
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ShopItemQuantityDialog : DialogFragment(), QuantitySelectionView {

    /**
     * Scoped to the host activity through Koin, so cart state is shared with the screen that
     * opened the dialog.
     */
    private val viewModel: CartViewModel by sharedViewModel()

    /**
     * Equals the picker's index, and index 0 is the delete entry, so 0 means remove.
     */
    private var quantity: Int = 0

    private lateinit var numberOfItemsPicker: NumberPicker

    private lateinit var product: Product
    private lateinit var sortedProductTypes: List<ProductType>
    private lateinit var selectedItem: ProductType
    private lateinit var cartDataList: List<ShopItemCartData>

    /**
     * Runs after onCreateDialog, so the picker already exists when the observer first writes to
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel
            .cartItems
            .observe(this, Observer { cartDataList ->
                selectNumberOfItems(cartDataList)
            })
        viewModel.loadCartItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            product = getSerializable(ARGS_KEY_ITEM_PRODUCT) as Product
            sortedProductTypes = product.productTypes!!.filterNotNull().sortedWith(compareBy { it.key })
        }
        // Requires the product to have at least one non-null type, because the dialog always works
        // on the lowest key.
        selectedItem = sortedProductTypes[0]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!, R.style.AppCompatAlertDialogStyle)
        builder.setTitle(R.string.shop_dialog_single_title)
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_shop_item_single_picker, null)

        // Index 0 holds the delete label and index n holds the text of n, so picking "3" gives
        // value 3.
        val numberItems = mutableListOf(getString(R.string.store_cart_delete_item_label))
        numberItems.addAll((1..MAX_NUMBER_OF_ITEMS).map { number -> number.toString() })

        numberOfItemsPicker = contentView.findViewById<View>(R.id.count) as NumberPicker
        numberOfItemsPicker.minValue = 0
        numberOfItemsPicker.maxValue = numberItems.size - 1
        numberOfItemsPicker.displayedValues = numberItems.toTypedArray()
        // Set directly because assigning the picker's value from code does not fire the change
        // listener.
        quantity = 1
        numberOfItemsPicker.setOnValueChangedListener { _, _, newVal -> quantity = newVal }
        numberOfItemsPicker.value = 1

        builder.setView(contentView)
        builder.setPositiveButton(R.string.shop_dialog_add_cart) { _, _ -> submitSelection() }
        builder.setNegativeButton(R.string.dialog_cancel, null)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Finds the cart entry for the first sorted type and, if there is one, moves both the picker
     * and quantity to its count; with no entry the default of 1 stays.
     */
    fun selectNumberOfItems(cartDataList: List<ShopItemCartData>) {
        Timber.d("### selectNumberOfItems: size: ${cartDataList.size}")

        // Keeps the latest cart list, which submitSelection searches when the delete entry is
        // chosen.
        this.cartDataList = cartDataList

        val selectedProductTypeKey = sortedProductTypes[0].key
        val selectedCartData = cartDataList.find { cartData ->
            (cartData.productTypeKey == selectedProductTypeKey)
        }
        if (selectedCartData != null) {
            val selectedProductTypeKey = selectedCartData.productTypeKey
            // 同じ取扱品カテゴリが見つかったら処理
            val selectedProductTypeIndex = sortedProductTypes.indexOfFirst { productType ->
                productType.key == selectedProductTypeKey
            }
            if (selectedProductTypeIndex != -1) {
                numberOfItemsPicker.value = selectedCartData.count
                quantity = selectedCartData.count
            }
        }
    }

    private fun submitSelection() {
        Timber.d("### only quantity selectable. item: ${selectedItem.name}, quantity: $quantity")
        // Zero sends the removal calls only if this type is already in the cart; otherwise nothing
        // is sent.
        if (quantity == 0) {
            // 個数が0の場合はカートから商品を排除
            val selectedCartData = cartDataList.find { cartData -> cartData.productTypeKey == selectedItem.key }
            if (selectedCartData != null) {
                viewModel.applyPromoCode(selectedCartData.productTypeKey!!)
                viewModel.clearCartItems()
            }
        } else {
            viewModel.addProductByStockStatus(product, selectedItem, quantity)
        }
    }

    companion object {
        /**
         * Gives the picker eleven entries, indices 0 to 10.
         */
        const val MAX_NUMBER_OF_ITEMS = 10
        private const val ARGS_KEY_ITEM_PRODUCT = "co.velririx.albus.ARGS_KEY_ITEM_PRODUCT"

        /**
         * Passes the product as a serialized argument so onCreate can rebuild it when the fragment
         * is recreated.
         */
        fun show(product: Product, fragmentManager: FragmentManager, tag: String) {
            ShopItemQuantityDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_ITEM_PRODUCT, product)
                }
            }.show(fragmentManager, tag)
        }
    }
}
