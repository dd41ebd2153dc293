/*
 * Groups up to two products, either of which may be null, as one store list item.
 */
package app.cart

import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.store.StoreListItem

data class ProductPair(val first: Product?, val second: Product?) : StoreListItem
