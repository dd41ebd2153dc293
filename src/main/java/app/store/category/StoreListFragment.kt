/*
 * Shows a pull-to-refresh list of store categories and product pairs, backed by a StoreViewModel
 * scoped to this fragment. onCreateView builds the binding, the adapter and the refresh listener,
 * and onActivityCreated then attaches the observers, so the binding and the adapter exist before
 * any LiveData value arrives. Each nested observer casts the StoreListView it holds back to this
 * fragment to reach its adapter, binding and view models. The loading state switches both
 * pull-to-refresh and product taps on and off, and each loaded product is handed to the view model
 * shared with the activity. Failures open dialogs, and on some of them the button finishes the
 * hosting activity.
 */
package app.store.category

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cart.ProductPair
import app.cart.StoreViewModel as StoreTopViewModel
import app.ui.binding.CategoryItemBinding
import app.ui.binding.DetailRowBinding
import app.ui.binding.SwipeListFragmentBinding
import app.ui.orderbar.AddressItemDecoration
import app.util.AppUtils
import app.util.DialogUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Category
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.store.StoreListItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.net.UnknownHostException

/**
 * Implements the empty StoreListView interface so that the nested observers and the refresh
 * listener can hold the fragment by that type.
 */
class StoreListFragment : Fragment() , StoreListView {
    /**
     * Companion object.
     */
    companion object StoreListFragmentFactory {

        /**
         * Returns a [StoreListFragment] instance.
         *
         * @return StoreListFragment instance.
         */
        fun newInstance(productId: String?): StoreListFragment  {
            // Arguments are set even when productId is null, in which case the bundle has no key
            // and onCreateView reads productId as null.
            return StoreListFragment()
                .also {
                    val args = Bundle()
                    productId?.let {
                        // This key must match the one read in onCreateView.
                        args.putString("co.velririx.albus.china.ARGS_KEY_PRODUCT_ID", productId)
                    }
                    it.arguments = args
                }
        }
    }

    /**
     * LiveData のデータを監視し、RecyclerView に反映させるためのオブザーバ。
     */
    internal class ItemListObserver(
        private val view: StoreListView
    ) : Observer<List<StoreListItem>> {
        override fun onChanged(items: List<StoreListItem>) {
            // Replaces the whole list and rebinds every visible row, since there is no per-item
            // diffing.
            with(view as StoreListFragment) {
                storeItemAdapter.items = items
                storeItemAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * LiveData の商品を監視し、[StoreTopViewModel] に渡すためのオブザーバ。
     */
    internal class ProductObserver(
        private val view: StoreListView
    ) : Observer<Product> {
        /**
         * Passes every product emitted by viewModel.product to the view model shared with the
         * activity.
         */
        override fun onChanged(product: Product) {
            (view as StoreListFragment).topViewModel.selectProduct(product)
        }
    }

    /**
     * LiveData のデータを監視し、エラー時のダイアログ表示を行うためのオブザーバ。
     */
    internal class ErrorObserver(
        private val view: StoreListView
    ) : Observer<Throwable?> {
        override fun onChanged(throwable: Throwable?) {
            // A null throwable matches no type, so it falls to the else branch and still shows the
            // generic error dialog.
            when (throwable) {
                is UnknownHostException -> {
                    with(view as StoreListFragment) {
                        // On a network failure the dialog's button finishes the activity through
                        // onFinishButtonClick.
                        DialogUtils.showNetworkErrorCloseDialog(
                            activity,
                            DialogButtonListener { di, i -> onFinishButtonClick(di, i) }
                        )
                    }
                }
                else -> {
                    (view as StoreListFragment).showErrorDialog()
                }
            }
        }
    }

    /**
     * 商品取得時のエラーを監視し、ダイアログ表示を行うためのオブザーバ。
     */
    internal class SubCategoryErrorObserver(
        private val view: StoreListView
    ) : Observer<Throwable?> {
        override fun onChanged(throwable: Throwable?) {
            // Unlike ErrorObserver, the network case passes no button listener, so the activity
            // stays open, while other errors go through showErrorDialog, whose button finishes it.
            when (throwable) {
                is UnknownHostException -> {
                    with(view as StoreListFragment) {
                        DialogUtils.showErrorDialog(
                            activity,
                            getString(R.string.dialog_get_item_sub_categories_message),
                            null
                        )
                    }
                }
                else -> {
                    (view as StoreListFragment).showErrorDialog()
                }
            }
        }
    }

    /**
     * 読み込み中はリフレッシュと商品のクリックを無効にするためのオブザーバ。
     */
    internal class LoadingStateObserver(val view: StoreListView) : Observer<Boolean> {
        override fun onChanged(isLoading: Boolean) {
            with(view as StoreListFragment) {
                // While loading, pull-to-refresh is disabled, a running spinner is stopped and
                // product taps are dropped, because the row listeners read onProductClick only
                // when a tap happens.
                if (isLoading) {
                    setRefreshEnabled(false)
                    binding.swipeRefresh.isRefreshing = false
                    storeItemAdapter.onProductClick = null
                } else {
                    setRefreshEnabled(true)
                    // Restores the click handler as a bound reference to the fragment's
                    // onProductClick once loading ends.
                    storeItemAdapter.onProductClick = ::onProductClick
                }
            }
        }
    }

    /**
     * RecyclerView に表示するためのアイテムを保持する [StoreListItem] のアダプタ。
     */
    private class StoreItemAdapter : RecyclerView.Adapter<StoreItemAdapter.StoreItemViewHolder>() {
        /**
         * Null until the first list arrives, and getItemCount then reports 0. getItemViewType and
         * onBindViewHolder are called only for positions below that count, so they can assume the
         * list is set.
         */
        var items: List<StoreListItem>? = null

        /**
         * viewType に対応するレイアウトを Inflate する。
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
            // View type 0 inflates a category row and 1 a product-pair row, matching the numbers
            // returned by getItemViewType.
            return when (viewType) {
                0 -> {
                    val binding = DataBindingUtil.inflate<CategoryItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.store_top_main_category_item,
                        parent,
                        false
                    )
                    CategoryViewHolder(binding)
                }
                1 -> {
                    val binding = DataBindingUtil.inflate<DetailRowBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.store_top_product_pair_item,
                        parent,
                        false
                    )
                    // The row listeners read the adapter's callback, so later changes reach
                    // existing holders.
                    return ProductPairViewHolder(binding)
                }
                else -> throw UnsupportedOperationException("Unknown viewType [$viewType].")
            }
        }

        override fun getItemViewType(position: Int): Int {
            // For example, the list [Category, ProductPair] yields type 0 at position 0 and type 1
            // at position 1.
            return when (val item = items!![position]) {
                is Category -> 0
                is ProductPair -> 1
                else -> throw UnsupportedOperationException("Unknown class [${item.javaClass.simpleName}].")
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
            val item: StoreListItem = items!![position]
            when (holder) {
                is CategoryViewHolder -> holder.binding.setCategory(item as Category)
                is ProductPairViewHolder -> {
                    // Listeners are set again on every bind, replacing any left on this holder by
                    // the item it showed before.
                    val pair = item as ProductPair
                    holder.binding.setItem(pair)
                    holder.binding.infoLayout.setOnClickListener {
                        // If the pair has no first product, a tap on the info area does nothing.
                        val product = pair.first ?: return@setOnClickListener
                        onProductClick?.invoke(product)
                    }
                    // Only pairs that have a second product get a listener on the action area, and
                    // that listener opens the second product.
                    if (pair.second != null) {
                        holder.binding.actionLayout.setOnClickListener {
                            val product = pair.second!!
                            onProductClick?.invoke(product)
                        }
                    } else {
                        // A recycled holder must not keep the previous pair's listener.
                        holder.binding.actionLayout.setOnClickListener(null)
                    }
                }
            }
        }

        /**
         * Cleared to null and restored by LoadingStateObserver, and read at tap time by the
         * listeners set in onBindViewHolder.
         */
        var onProductClick: ((Product) -> Unit)? = null

        abstract class StoreItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

        class CategoryViewHolder(val binding: CategoryItemBinding) : StoreItemViewHolder(binding.root)

        class ProductPairViewHolder(val binding: DetailRowBinding) : StoreItemViewHolder(binding.root)
    }

    /**
     * A pull reloads only the categories. It does not reload the product passed in the arguments.
     */
    private class RefreshListener(val view: StoreListView) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            (this.view as StoreListFragment).viewModel.loadCategories()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AppUtils.getTypefaces(requireContext())

        // Because lifecycleOwner was set in onCreateView, LiveData used in the layout's binding
        // expressions updates the views without further code.
        binding.setViewModel(viewModel)

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when the view is created again.
        viewModel.storeList.observe(
            viewLifecycleOwner ,
            ItemListObserver(this)
        )

        viewModel.product.observe(
            viewLifecycleOwner ,
            ProductObserver(this)
        )

        viewModel.categoriesError.observe(
            viewLifecycleOwner,
            ErrorObserver(this)
        )

        viewModel.productError.observe(
            viewLifecycleOwner,
            SubCategoryErrorObserver(this)
        )

        viewModel.getState().observe(
            viewLifecycleOwner,
            LoadingStateObserver(this)
        )

        // Loading runs only on a fresh start. When the fragment is recreated with saved state,
        // nothing is reloaded here and the data already held by the retained view model is used.
        if (savedInstanceState == null) {
            viewModel.loadCategories()
            productId?.let {
                viewModel.loadProduct(it)
            }
        }
    }



    internal lateinit var binding: SwipeListFragmentBinding

    /**
     * Scoped to the activity through Koin, so other screens in the same activity see the same
     * instance.
     */
    private val topViewModel: StoreTopViewModel by sharedViewModel()

    /**
     * [StoreViewModel] を取得するための委譲プロパティ。
     */
    private val viewModel: StoreViewModel by viewModel()

    /**
     * RecyclerView に表示するデータを持つための RecyclerView のアダプタ。
     */
    private lateinit var storeItemAdapter: StoreItemAdapter

    /**
     * Set from the arguments in onCreateView, and null when newInstance was given no id.
     */
    private var productId : String? = null

    private fun onProductClick(product: Product) {
        // Requires a non-null id. The loaded product comes back through viewModel.product and
        // reaches topViewModel through ProductObserver.
        viewModel.loadProduct(product.id!!)
    }

    internal fun showErrorDialog() {
        // The generic error dialog, whose button closes the hosting activity.
        val message = getString(R.string.error_message_unknown)
        DialogUtils.showErrorDialog(
            activity,
            message,
            DialogButtonListener { di, i -> onFinishButtonClick(di, i) }
        )
    }

    private fun onFinishButtonClick(di: DialogInterface, i: Int) {
        // Both arguments are ignored, so any button finishes the activity, and nothing happens
        // while the fragment has no activity.
        activity?.finish()
    }

    internal fun setRefreshEnabled(enabled: Boolean) {
        // Called only by LoadingStateObserver, after the binding has been created.
        binding.swipeRefresh.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_list,
            container,
            false
        )

        binding.lifecycleOwner = this

        // Read here so that onActivityCreated, which runs later, can load the initial product.
        productId = arguments?.getString("co.velririx.albus.china.ARGS_KEY_PRODUCT_ID")

        binding.swipeRefresh.apply {
            // Needs an attached context, which a fragment has while it builds its view.
            setColorSchemeColors(ContextCompat.getColor(this@StoreListFragment.context!!, R.color.colorPrimary))
            setOnRefreshListener(RefreshListener(this@StoreListFragment))
        }

        storeItemAdapter = StoreItemAdapter()
        // Taps work from the start, and LoadingStateObserver clears and restores this handler as
        // loading starts and ends.
        storeItemAdapter.onProductClick = ::onProductClick

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Adds AddressItemDecoration to the list rows.
            addItemDecoration(
                AddressItemDecoration(this.context)
            )
            // The adapter is attached before any observer exists, so the first list that arrives
            // has somewhere to go.
            adapter = storeItemAdapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
