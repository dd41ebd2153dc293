/*
 * Koin definition that builds the app.cart.viewmodel CartViewModel from five scope instances: a
 * CartDataFactory, GetTop, GetShopItemCarts, KeywordSaver and ShopItemCartSaver.
 */
package app.di.definitions

import app.address.data.GetShopItemCarts
import app.address.data.GetTop
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.cart.viewmodel.CartDataFactory
import app.cart.viewmodel.CartViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Unlike the other factories here, this object is public and is declared with the function type
 * (Scope, DefinitionParameters) -> CartViewModel, which is the same interface as Function2.
 */
object FeatureFactory : (Scope, DefinitionParameters) -> CartViewModel {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartViewModel {
        val factory = p1.get<CartDataFactory>(CartDataFactory::class, null, null)
        val getProductList = p1.get<GetTop>(GetTop::class, null, null)
        val getOrderDetail = p1.get<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        val keywordSaver = p1.get<KeywordSaver>(KeywordSaver::class, null, null)
        val shopItemCartSaver = p1.get<ShopItemCartSaver>(ShopItemCartSaver::class, null, null)
        // Positional order is CartDataFactory, GetTop, GetShopItemCarts, KeywordSaver,
        // ShopItemCartSaver; note KeywordSaver precedes ShopItemCartSaver here, the reverse of
        // their order in ExtraFactory.
        return CartViewModel(
            factory,
            getProductList,
            getOrderDetail,
            keywordSaver,
            shopItemCartSaver
        )
    }
}
