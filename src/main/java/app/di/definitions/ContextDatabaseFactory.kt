package app.di.definitions

import android.content.Context
import app.address.data.GetShopItemCarts
import app.ui.store.CartViewModel
import co.velririx.albus.china.data.database.AppDatabase

/**
 * Builds a CartViewModel from a Context, the AppDatabase and GetShopItemCarts, passed to its
 * constructor in that order.
 */
internal object ContextDatabaseFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, CartViewModel> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): CartViewModel {
        val appContext = p1.a<Context>(Context::class, null, null)
        val albusDatabase = p1.a<AppDatabase>(AppDatabase::class, null, null)
        val dataSource = p1.a<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        return CartViewModel(appContext, albusDatabase, dataSource)
    }
}
