/*
 * The default basket, OrderBasket(1, a random UUID string), is built anew on every call that omits
 * it.
 */
package app.data.dao

import co.velririx.albus.china.data.database.model.OrderBasket
import java.util.UUID

/** Data access for the OrderBasket table. */
interface OrderBasketDao {
    fun refreshOrderBasket(basket: OrderBasket = OrderBasket(1, UUID.randomUUID().toString()))
}
