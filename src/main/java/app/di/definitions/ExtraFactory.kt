package app.di.definitions

import app.address.data.GetShopItemCarts
import app.address.data.KeywordSaver
import app.address.data.ShopItemCartSaver
import app.ui.store.view.CartItemViewModel

/**
 * Provide [CartItemViewModel]
 */
internal object ExtraFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, CartItemViewModel> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): CartItemViewModel {
        val dataSource = p1.a<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        val dataSource2 = p1.a<ShopItemCartSaver>(ShopItemCartSaver::class, null, null)
        val dataSource3 = p1.a<KeywordSaver>(KeywordSaver::class, null, null)
        // CartItemViewModel takes GetShopItemCarts, ShopItemCartSaver, then KeywordSaver;
        // CartListViewModel takes the last two in reverse order.
        return CartItemViewModel(dataSource, dataSource2, dataSource3)
    }
}
