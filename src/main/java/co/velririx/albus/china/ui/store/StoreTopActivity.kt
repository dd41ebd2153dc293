/*
 * Hosts a two-tab store screen, with a pager holding an item list page and an order history page
 * under a toolbar, wired to a StoreViewModel obtained through Koin. The activity implements
 * CartView. Each view-model stream is bound in onCreate to a small observer that calls one
 * CartView method, so view-model events drive screen launches, toasts, reloads and tab switches
 * here. The cart and item detail screens are started for a result, and an OK result from either
 * clears the view model cache and fires its notify calls. Callers pick a starting tab or pass a
 * product id through the two createIntent overloads.
 */
package co.velririx.albus.china.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import co.velririx.albus.china.R
import app.ui.binding.ToolbarTabsBinding
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.ui.store.cart.CartActivity
import co.velririx.albus.china.ui.store.itemdetail.ItemDetailActivity
import app.store.category.StoreListFragment
import app.cart.CartListType
import app.cart.CartView
import app.cart.StoreViewModel
import telvovan.TelvoVanFragment
import app.util.AppUtils
import app.util.CoroutineUtils
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class StoreTopActivity : AppCompatActivity(), CartView {

    /**
     * Opens the cart screen for a result under REQUEST_CART; ProgressObserver calls this when the
     * has-items event emits true.
     */
    override fun showProgress() {
        startActivityForResult(CartActivity.createIntent(this), REQUEST_CART)
    }

    /**
     * Passes this activity to CoroutineUtils.start; it is reached from HideProgressObserver on a
     * true empty-cart event.
     */
    override fun hideProgress() {
        CoroutineUtils.start(this)
    }

    override fun showSuccess() {
        AppUtils.showToast(applicationContext, R.string.shop_history_order_thanks)
    }

    /**
     * Reloads orders on the order history instance the pager actually created; until that page is
     * instantiated the field is null and nothing happens.
     */
    override fun showError() {
        adapter.shownOrderHistoryFragment?.loadOrders()
    }

    /**
     * Switches the pager to the order history tab, using the CartListType code as the page index.
     */
    override fun hideEmptyState() {
        binding.viewPager.currentItem = CartListType.ORDER_HISTORY.code
    }

    private val viewModel: StoreViewModel by viewModel()

    private lateinit var binding: ToolbarTabsBinding
    private lateinit var adapter: PageAdapter

    /**
     * Tab to select once the pager is set up; null keeps the pager's default page.
     */
    private var initialPage: CartListType? = null
    private var productId: String? = null

    /**
     * Both child screens share one handler. Only RESULT_OK acts, clearing the view model cache and
     * then firing the cleared, count and data notifications in that order. Cancelled or other
     * results, and other request codes, leave state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("### onActivityResult: requestCode: $requestCode")
        if (requestCode == REQUEST_CART || requestCode == REQUEST_ITEM_DETAIL) {
            Timber.d("#### onActivityResult: REQUEST_CART, resultCode: $resultCode")
            if (resultCode == Activity.RESULT_OK) {
                viewModel.clearCache()
                viewModel.notifyCartCleared()
                viewModel.notifyNumberChanged()
                viewModel.notifyDataUpdated()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_top)
        binding.lifecycleOwner = this

        // Page Extra
        initialPage = intent.getSerializableExtra(INTENT_KEY_EXTRA_PAGE) as CartListType?

        // Send to fragment thru adapter
        productId = intent.getStringExtra(INTENT_KEY_EXTRA_PRODUCT_ID)

        binding.toolbar.apply {
            // The built-in title is blanked so only the separate toolbarText view shows the store
            // title.
            title = ""
            binding.toolbarText.setText(R.string.shop_list_toolbar_title)
            setSupportActionBar(this)
        }

        // Titles are looked up by position, so their order must match the positions getItem
        // assigns to ITEM_LIST and ORDER_HISTORY.
        val titles = listOf(
            getString(R.string.store_tab_list),
            getString(R.string.store_tab_order_history)
        )

        adapter = PageAdapter(supportFragmentManager, titles, productId)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Applied after the adapter is attached, since the pager needs its pages before it can
        // select one.
        initialPage?.let { binding.viewPager.currentItem = it.code }

        binding.setViewModel(viewModel)
        // Observers are bound with this activity as lifecycle owner, so they receive events only
        // while it is started and are removed on destroy.
        with(viewModel) {
            getDataUpdated().observe(this@StoreTopActivity, EmptyStateObserver(this@StoreTopActivity))
            getCartCleared().observe(this@StoreTopActivity, SuccessObserver(this@StoreTopActivity))
            getNumberChanged().observe(this@StoreTopActivity, ErrorObserver(this@StoreTopActivity))
            getSelectedProduct().observe(this@StoreTopActivity, ProductObserver(this@StoreTopActivity))
            getHasItemsEvent().observe(this@StoreTopActivity, ProgressObserver(this@StoreTopActivity))
            getEmptyCartEvent().observe(this@StoreTopActivity, HideProgressObserver(this@StoreTopActivity))
            getDeleteEvent().observe(this@StoreTopActivity, FinishObserver(this@StoreTopActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home -> finish()
        }
        // Home finishes the activity but still falls through to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after the cart or item detail screen
        // closes.
        viewModel.refreshItemCount()
    }

    override fun showProduct(product: Product) {
        startActivityForResult(ItemDetailActivity.createIntent(this, product), REQUEST_ITEM_DETAIL)
    }

    /**
     * Serves the two store pages; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible
     * page resumed.
     */
    class PageAdapter(fragmentManager: FragmentManager,
                      private val pageTitles: List<String>,
                      productId: String?) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Both pages are built once per adapter, but the pager may reuse restored instances, so
         * showError reloads the instance the pager actually shows.
         */
        val itemListFragment = StoreListFragment.newInstance(productId)
        val orderHistoryFragment = TelvoVanFragment.newInstance()

        /**
         * Set only by instantiateItem; null until the order history page has been instantiated.
         */
        var shownOrderHistoryFragment: TelvoVanFragment? = null
            private set

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass may hand back a fragment the FragmentManager restored rather than one
            // from getItem, so the real instance is captured here.
            val fragment = super.instantiateItem(container, position)
            if (fragment is TelvoVanFragment) shownOrderHistoryFragment = fragment
            return fragment
        }

        /**
         * Any position other than the two CartListType codes throws, so getCount must stay in step
         * with this mapping.
         */
        override fun getItem(position: Int): Fragment = when(position) {
            CartListType.ITEM_LIST.code -> itemListFragment
            CartListType.ORDER_HISTORY.code -> orderHistoryFragment
            else -> throw UnsupportedOperationException("Unknown position [$position].")
        }

        override fun getPageTitle(position: Int): CharSequence {
            return pageTitles[position]
        }

        override fun getCount(): Int = 2
    }

    companion object {
        /**
         * Each Boolean observer here acts only on true and ignores false, forwarding to one
         * CartView method.
         */
        class EmptyStateObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.hideEmptyState()
            }
        }
        class SuccessObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.showSuccess()
            }
        }
        class ErrorObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.showError()
            }
        }
        /**
         * Unlike the others, forwards every emitted product with no filter.
         */
        class ProductObserver(val v: CartView) : Observer<Product> {
            override fun onChanged(t: Product) {
                v.showProduct(t)
            }
        }
        class ProgressObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.showProgress()
            }
        }
        class HideProgressObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.hideProgress()
            }
        }
        class FinishObserver(val v: CartView) : Observer<Boolean> {
            override fun onChanged(saved: Boolean) {
                if (saved) v.finish()
            }
        }

        /**
         * Distinct codes let onActivityResult tell the cart and item detail results apart, though
         * it handles both alike.
         */
        private const val REQUEST_ITEM_DETAIL = 2
        private const val REQUEST_CART = 1

        private const val INTENT_KEY_EXTRA_PAGE = "co.velririx.albus.china.EXTRA_KEY_STORE_PAGE"
        private const val INTENT_KEY_EXTRA_PRODUCT_ID = "co.velririx.albus.china.EXTRA_KEY_PRODUCT_ID"

        /**
         * Each overload sets a single extra, so a product id and a starting page can't be
         * combined; a bare null argument would be ambiguous between the two.
         */
        @JvmStatic
        fun createIntent(context: Context, productId: String?): Intent {
            return Intent(context, StoreTopActivity::class.java).apply {
                putExtra(INTENT_KEY_EXTRA_PRODUCT_ID, productId)
            }
        }
        @JvmStatic
        fun createIntent(context: Context, page: CartListType?): Intent {
            return Intent(context, StoreTopActivity::class.java).apply {
                putExtra(INTENT_KEY_EXTRA_PAGE, page)
            }
        }
    }
}
