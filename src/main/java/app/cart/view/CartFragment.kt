/*
 * Fragment that lists the cart entries of the shared CartViewModel in a RecyclerView and opens
 * CartItemCountDialog when an entry is tapped. onCreateView inflates the binding and wires up the
 * adapter. onActivityCreated runs afterwards, binds the view model and attaches four observers.
 * The entry list refills the adapter, the count-updated and product-added flags reload the sorted
 * cart and show a message, and the loading flag drives the empty state. The observers are static
 * nested classes that receive the fragment as CartScreen and cast it back to CartFragment to reach
 * its private members.
 */
package app.cart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressListBinding
import app.ui.binding.ShopItemCartBaseBinding
import app.ui.orderbar.AddressItemDecoration
import app.util.showMessage
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CartFragment : Fragment(), CartScreen {

    /**
     * Created on first access. NONE skips locking, so this must only be read on one thread. It is
     * the host activity's instance, shared with CartActivity and CartItemCountDialog.
     */
    private val viewModel: CartViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = CartViewModel::class)
    }
    private lateinit var binding: ProgressListBinding
    private lateinit var cartItemAdapter: CartItemAdapter

    /**
     * Adapter over a nullable list that reports zero rows while the list is null. Callers replace
     * the whole list and call notifyDataSetChanged themselves.
     */
    class CartItemAdapter : RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {

        var items: List<ShopItemCartData>? = null

        /**
         * Must be set before any view holder is created, because each holder copies this value
         * once in onCreateViewHolder and never sees later changes.
         */
        var onItemClick: ((cartItem: ShopItemCartData) -> Unit)? = null

        override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
            // items is non-null whenever a position is bound, because getItemCount returns 0 while
            // it is null.
            val item = items!![position]
            holder.binding.setCartItem(item)
            // Only the divider view is clickable. Each bind replaces the listener, so it always
            // captures the item currently bound to this holder.
            holder.binding.mDivider.setOnClickListener {
                holder.onItemClick?.invoke(item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
            return CartItemViewHolder(
                DataBindingUtil.inflate<ShopItemCartBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.store_cart_item,
                    parent,
                    false
                )
            ).also {
                it.onItemClick = onItemClick
            }
        }

        override fun getItemCount(): Int = items?.size ?: 0

        class CartItemViewHolder(val binding: ShopItemCartBaseBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Copy of the adapter's click handler, taken when the holder is created.
             */
            var onItemClick: ((ShopItemCartData) -> Unit)? = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(viewModel)
        with(viewModel) {
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
            // not doubled when the view is recreated.
            getCartItems().observe(viewLifecycleOwner, CartItemsObserver(this@CartFragment))
            getCountUpdated().observe(viewLifecycleOwner, CartUpdatedObserver(this@CartFragment))
            getProductAdded().observe(viewLifecycleOwner, CartDeletedObserver(this@CartFragment))
            getLoading().observe(viewLifecycleOwner, EmptyStateObserver(this@CartFragment))
        }
        // Only a fresh start requests a load; on restore the observers above receive whatever the
        // view model already holds.
        if (savedInstanceState == null) {
            viewModel.loadSortedCart()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        with(DataBindingUtil.inflate<ProgressListBinding>(inflater, R.layout.fragment_cart, container, false)) {
            binding = this
            // Binding expressions that read LiveData follow this fragment's lifecycle.
            setLifecycleOwner(this@CartFragment)
        }
        cartItemAdapter = CartItemAdapter().also {
            // Assigned before the adapter is attached, so every holder it creates copies this
            // handler.
            it.onItemClick = {
                onChangeNumberOfItemsClick(it)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(AddressItemDecoration(context))
            adapter = cartItemAdapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onChangeNumberOfItemsClick(data: ShopItemCartData) {
        // Opens the quantity dialog in the child fragment manager under a fixed tag, passing the
        // tapped entry.
        CartItemCountDialog.show(childFragmentManager, data, "ChangeNumberOfItemsDialogFragment")
    }

    /**
     * Two observers feed this flag: the list observer passes true for an empty list, and the
     * loading observer passes its value as is.
     */
    fun setEmptyState(isEmpty: Boolean) {
        binding.setLoading(isEmpty)
    }

    companion object {
        fun newInstance() = CartFragment()

        private class CartItemsObserver(private val fragment: CartScreen) : Observer<List<ShopItemCartData>> {
            override fun onChanged(cartItems: List<ShopItemCartData>) {
                // The cast requires the observed screen to be a CartFragment and throws otherwise.
                with(fragment as CartFragment) {
                    cartItemAdapter.items = cartItems
                    // Refreshes the whole list; an empty list shows no rows and switches the empty
                    // state on.
                    cartItemAdapter.notifyDataSetChanged()
                    setEmptyState(cartItems.isEmpty())
                }
            }
        }

        private class CartUpdatedObserver(
            private val fragment: CartScreen
        ) : Observer<Boolean> {
            override fun onChanged(updated: Boolean) {
                // A false value is ignored; only true reloads the sorted cart and shows the
                // updated message.
                if (updated) {
                    (fragment as CartFragment).apply {
                        viewModel.loadSortedCart()
                        showMessage(R.string.store_cart_cart_data_updated)
                    }
                }
            }
        }

        private class CartDeletedObserver(
            private val fragment: CartScreen
        ) : Observer<Boolean> {
            override fun onChanged(added: Boolean) {
                // Uses the same reload path as CartUpdatedObserver but shows the deleted message.
                if (added) {
                    (fragment as CartFragment).apply {
                        viewModel.loadSortedCart()
                        showMessage(R.string.store_cart_cart_data_deleted)
                    }
                }
            }
        }

        private class EmptyStateObserver(
            private val fragment: CartScreen
        ) : Observer<Boolean> {
            override fun onChanged(isEmpty: Boolean) {
                (fragment as CartFragment).apply {
                    // Stores the loading value in the binding's loading variable.
                    setEmptyState(isEmpty)
                }
            }
        }
    }
}
