/*
 * Confirm-button handler that adds the chosen type and quantity of the fragment's current product
 * to the cart through the shared view model; it ignores the dialog and the button index.
 */
package app.cart.viewmodel

import android.content.DialogInterface

import co.velririx.albus.china.domain.model.ProductType

class ProductTypeSelectListener(
  private val fragment: ItemDetailFragment,
  private val productType: ProductType,
  private val quantity: Int
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    val viewModel = fragment.viewModel
    viewModel.addToCart(fragment.product, productType, quantity)
  }
}
