package app.cart.viewmodel

import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

interface ItemDetailCallback {

    /** Takes the cart's current lines, to preselect the colour and count already in it. */
    fun selectColorAndNumberOfItems(items: List<ShopItemCartData>)
}
