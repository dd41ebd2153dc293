package app.di.definitions

import app.address.data.GetShopItemCarts
import app.address.data.GetTop
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.cart.viewmodel.CartDataFactory
import app.ui.store.viewmodel.CartListViewModel

/**
 * Declared with function-type syntax and public visibility, unlike the internal Function2 objects
 * beside it; both forms have the same invoke signature.
 */
object FeatureFactory : (p.b.c.o.a_2, p.b.c.l.a_2) -> CartListViewModel {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): CartListViewModel {
        val factory = p1.a<CartDataFactory>(CartDataFactory::class, null, null)
        val getProductList = p1.a<GetTop>(GetTop::class, null, null)
        val getOrderDetail = p1.a<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        val keywordSaver = p1.a<KeywordSaver>(KeywordSaver::class, null, null)
        val shopItemCartSaver = p1.a<ShopItemCartSaver>(ShopItemCartSaver::class, null, null)
        // Five dependencies, none qualified, passed in this order.
        return CartListViewModel(
            factory,
            getProductList,
            getOrderDetail,
            keywordSaver,
            shopItemCartSaver
        )
    }
}
