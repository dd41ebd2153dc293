/*
 * Koin definition that builds a cart StoreViewModel from the Android Context, the AppDatabase and
 * a GetShopItemCarts, all resolved by type from the scope.
 */
package app.di.definitions

import android.content.Context
import app.address.data.GetShopItemCarts
import app.cart.StoreViewModel
import co.velririx.albus.china.data.database.AppDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Produces app.cart.StoreViewModel, a different class from the app.store.category StoreViewModel
 * built by GroupViewModelFactory.
 */
internal object ContextDatabaseFactory : Function2<Scope, DefinitionParameters, StoreViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StoreViewModel {
        val appContext = p1.get<Context>(Context::class, null, null)
        val albusDatabase = p1.get<AppDatabase>(AppDatabase::class, null, null)
        val dataSource = p1.get<GetShopItemCarts>(GetShopItemCarts::class, null, null)
        // Arguments go in the order Context, AppDatabase, GetShopItemCarts.
        return StoreViewModel(appContext, albusDatabase, dataSource)
    }
}
