/*
 * Koin definition that builds the app.cart.view CartViewModel from three scope instances:
 * GetShopItemCarts, ShopItemCartSaver and KeywordSaver.
 */
package app.di.definitions

import app.address.data.GetShopItemCarts
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.cart.view.CartViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [CartViewModel]
 */
internal object ExtraFactory : Function2<Scope, DefinitionParameters, CartViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CartViewModel {
        val dataSource = p1.get<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        val dataSource2 = p1.get<ShopItemCartSaver>(ShopItemCartSaver::class, null, null)
        val dataSource3 = p1.get<KeywordSaver>(KeywordSaver::class, null, null)
        // This CartViewModel takes three arguments in this order; it is a different class from the
        // five-argument app.cart.viewmodel CartViewModel made by FeatureFactory.
        return CartViewModel(dataSource, dataSource2, dataSource3)
    }
}
