/*
 * Builds a cart line from a product and one of its types: key, type name and thumbnail come from
 * the type, while name and price come from the product.
 */
package app.cart.viewmodel

import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

class CartDataFactory {

  fun toCartData(
    product: Product,
    productType: ProductType,
    numberOfItems: Int
  ): ShopItemCartData {
    return ShopItemCartData(
        productType.key,
        product.name,
        productType.name,
        product.price,
        numberOfItems,
        productType.thumbnailURL
    )
  }
}
