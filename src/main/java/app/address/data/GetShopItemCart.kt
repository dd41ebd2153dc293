/*
 * Use case typed String to ShopItemCartData, built from an ApiEndpoints repository.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

class GetShopItemCart (
    repository: ApiEndpoints
) : UseCase<String, ShopItemCartData>
