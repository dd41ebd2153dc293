package app.di.definitions

import app.helper.PairGrouper
import app.address.data.CategoryListFetcher
import app.address.data.ProductLoader
import app.store.category.StoreViewModel

/**
 * Provide [StoreViewModel]
 */
internal object GroupViewModelFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, StoreViewModel> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): StoreViewModel {
        val pairGrouper = p1.a<PairGrouper>(PairGrouper::class, null, null)
        val dataSource1 = p1.a<CategoryListFetcher>(CategoryListFetcher::class, null, null)
        val PageLoader = p1.a<ProductLoader>(ProductLoader::class, null, null)
        // StoreViewModel receives PairGrouper, CategoryListFetcher and ProductLoader positionally,
        // in this order; each is requested without a qualifier.
        return StoreViewModel(pairGrouper, dataSource1, PageLoader)
    }
}
