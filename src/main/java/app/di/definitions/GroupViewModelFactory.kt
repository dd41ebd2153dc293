/*
 * Koin definition that builds the category StoreViewModel from a PairGrouper, a
 * CategoryListFetcher and a ProductLoader, each resolved by type from the scope.
 */
package app.di.definitions

import app.helper.PairGrouper
import app.address.data.CategoryListFetcher
import app.address.data.ProductLoader
import app.store.category.StoreViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [StoreViewModel]
 */
internal object GroupViewModelFactory : Function2<Scope, DefinitionParameters, StoreViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StoreViewModel {
        val pairGrouper = p1.get<PairGrouper>(PairGrouper::class, null, null)
        val dataSource1 = p1.get<CategoryListFetcher>(CategoryListFetcher::class, null, null)
        val PageLoader = p1.get<ProductLoader>(ProductLoader::class, null, null)
        // Produces app.store.category.StoreViewModel, not the app.cart StoreViewModel from
        // ContextDatabaseFactory; arguments go PairGrouper, CategoryListFetcher, ProductLoader.
        return StoreViewModel(pairGrouper, dataSource1, PageLoader)
    }
}
