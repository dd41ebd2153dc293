/*
 * Loads store categories and single products through the injected fetchers and exposes results and
 * failures as separate LiveData streams. Each load runs in viewModelScope, calls setState(true)
 * first and setState(false) in finally, and on failure logs to Timber and Crashlytics before
 * posting the error. Category loading passes the fetched list through buildStoreList, which
 * interleaves category items with ProductPair rows whose indices come from pairSource.
 */
package app.store.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.data.CategoryListFetcher
import app.address.data.ProductLoader
import app.chat.state.ToggleViewModel
import app.cart.ProductPair
import app.helper.PairGrouper
import co.velririx.albus.china.domain.model.Category
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.store.StoreListItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class StoreViewModel(
    private val pairSource: PairGrouper,
    private val categoryRepository: CategoryListFetcher,
    private val productRepository: ProductLoader
) : ToggleViewModel() {
    /**
     * Written only after a category load succeeds, so a failed reload leaves the last published
     * list in place.
     */
    private val storeListData = MutableLiveData<List<StoreListItem>>()
    private val productData = MutableLiveData<Product>()

    private val categoriesErrorData = MutableLiveData<Throwable>()
    private val productErrorData = MutableLiveData<Throwable>()

    val categoriesError: LiveData<Throwable> get() = categoriesErrorData
    val productError: LiveData<Throwable> get() = productErrorData

    val product: LiveData<Product> get() = productData
    val storeList: LiveData<List<StoreListItem>> get() = storeListData

    /**
     * The finally block runs on success, failure or cancellation, so setState(false) always
     * follows setState(true).
     */
    fun loadProduct(productId: String): Job = viewModelScope.launch {
        setState(true)
        try {
            productData.value = productRepository.api.fetchProduct(productId)
        } catch (error: Exception) {
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(error)
            // Product and category failures go to separate streams so a screen can react to one
            // without seeing the other.
            productErrorData.value = error
        } finally {
            setState(false)
        }
    }

    fun loadCategories(): Job = viewModelScope.launch {
        setState(true)
        try {
            val categories = categoryRepository.upstream.fetchCategories()
            // The whole list is built before assignment, so observers get one complete value
            // instead of partial updates.
            val items = buildStoreList(categories)
            storeListData.value = items
        } catch (error: Exception) {
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(error)
            categoriesErrorData.value = error
        } finally {
            setState(false)
        }
    }

    // Flattens each category into its header item followed by its products grouped in pairs.
    fun buildStoreList(categories: List<Category>): List<StoreListItem> {
        val items = ArrayList<StoreListItem>()
        for (category in categories) {
            items.add(category)

            // A null products list becomes empty, so the category still appears as a header with
            // no pairs after it.
            val productList = category.products.orEmpty()

            val products = pairSource.pairIndices(productList.size)
                .map { (l, r) ->
                    ProductPair(
                        productList[l],
                        r?.let { productList[it] }
                    )
                }

            items.addAll(products)
        }
        return items
    }
}
