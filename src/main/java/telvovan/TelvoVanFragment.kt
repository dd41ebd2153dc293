/*
 * Shows a pull-to-refresh order history list fed by TelvoVanViewModel's LiveData. onCreateView
 * inflates the binding and wires the swipe gesture. onActivityCreated attaches the view model,
 * observes loading, orders and three error streams, and loads orders on first creation. showOrders
 * flattens each order into rows for OrderDetailAdapter, and CopyLogisticsNumberListener copies a
 * tapped logistics number to the clipboard and offers to open its URL. On the orders error stream,
 * an UnknownHostException opens a dialog that can reload or close the activity; other errors, and
 * errors on the plain error stream, close the activity through showError.
 */
package telvovan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshListBinding as FragmentTelvoVanBinding
import app.util.navigation.AppNavigator as Navigator
import app.chat.state.share.OrderDetailAdapter
import app.chat.state.share.OrderDetailItem
import app.util.DialogUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Order
import j.z.AppUtils
import java.math.BigDecimal
import java.net.UnknownHostException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements TelvoVanView so the nested listener can hold the fragment through that interface.
 */
class TelvoVanFragment : Fragment(), TelvoVanView {

    companion object {
        fun newInstance(): TelvoVanFragment {
            return TelvoVanFragment()
        }
    }

    private val viewModel: TelvoVanViewModel by viewModel()
    /**
     * Resolved from Koin; only the logistics-number dialog uses it, to open the tracking URL.
     */
    private val navigator: Navigator by inject()
    /**
     * Assigned in onCreateView; every observer and showOrders assumes that has already run.
     */
    private lateinit var binding: FragmentTelvoVanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_order_history, container, false)
        // Lets LiveData referenced from the layout expressions update the views.
        binding.lifecycleOwner = this

        // context!! holds here because onCreateView only runs while the fragment is attached.
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.colorPrimary))
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() { loadOrders() }
        })

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Layout expressions read the view model through this variable.
        binding.model = viewModel

        // While loading, the swipe gesture is disabled and its spinner hidden; when loading ends
        // the gesture is re-enabled.
        viewModel.loading.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(loading: Boolean) {
                    if (loading) {
                        setRefreshEnabled(false)
                        binding.swipeRefresh.isRefreshing = false
                    } else {
                        setRefreshEnabled(true)
                    }
                }
            }
        )
        // Observers use viewLifecycleOwner so they stop with the view and are not stacked when the
        // view is recreated.
        viewModel.orders.observe(
            viewLifecycleOwner,
            object : Observer<List<Order>> {
                override fun onChanged(orders: List<Order>) {
                    showOrders(orders)
                }
            }
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            object : Observer<Throwable> {
                override fun onChanged(t: Throwable) {
                    showError()
                }
            }
        )
        viewModel.networkError.observe(
            viewLifecycleOwner,
            object : Observer<Throwable> {
                override fun onChanged(throwable: Throwable) {
                    // An UnknownHostException gets the reload dialog, where positive reloads and
                    // negative finishes the activity; any other throwable falls back to showError.
                    if (throwable is UnknownHostException) {
                        AlertDialog.Builder(activity!!, R.style.AppCompatAlertDialogStyle)
                            .setMessage(R.string.dialog_get_shop_ordered_history_message)
                            .setPositiveButton(
                                R.string.dialog_reload,
                                ClickListenerAdapter(::onReloadShopItemOrdersButtonClick)
                            )
                            .setNegativeButton(
                                R.string.dialog_close,
                                ClickListenerAdapter(::onFinishButtonClick)
                            )
                            .show()
                    } else {
                        showError()
                    }
                }
            }
        )
        viewModel.addressError.observe(
            viewLifecycleOwner,
            object : Observer<Throwable> {
                override fun onChanged(throwable: Throwable) {
                    // The close button has a null listener, so it only dismisses the dialog.
                    if (throwable is UnknownHostException) {
                        AlertDialog.Builder(activity!!, R.style.AppCompatAlertDialogStyle)
                            .setMessage(R.string.dialog_get_change_address_message)
                            .setNegativeButton(
                                R.string.dialog_close,
                                null
                            )
                            .show()
                    } else {
                        showError()
                    }
                }
            }
        )

        // On restore the view model keeps its data and LiveData redelivers the latest value, so
        // orders load only on first creation.
        if (savedInstanceState == null) {
            loadOrders()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefresh.isEnabled = enabled
    }

    /**
     * Shared entry point for the swipe gesture, the reload button and onActivityResult.
     */
    fun loadOrders() {
        viewModel.loadOrders()
    }

    private fun onReloadShopItemOrdersButtonClick(dialog: DialogInterface, which: Int) {
        loadOrders()
    }

    private fun onFinishButtonClick(dialog: DialogInterface, which: Int) {
        activity?.finish()
    }

    /**
     * For each order: date, total, one price row per sorted item, shipping fee, shipment header,
     * one shipment row per item, an address row if present, then a divider. For example, an order
     * with two items and an address yields 10 rows.
     */
    private fun showOrders(orders: List<Order>){
        if (orders.isNotEmpty()) {
            binding.loading = false

            // activity!! requires the fragment to be attached when orders arrive.
            val context = activity!!.applicationContext
            val details: MutableList<OrderDetailItem> = mutableListOf()
            orders.forEach { order ->
                val orderAnyItem = order.orderItems?.firstOrNull() ?: return@forEach
                val sortedOrderItems = order.orderItems.orEmpty().sortedWith(ProductKeyComparator())
                details.add(OrderDetailItem.orderDate(context, order.orderedAt))
                // The total comes from AppUtils.getTotalAmount(order), not from summing the item
                // rows.
                details.add(OrderDetailItem.totalPrice(context, AppUtils.getTotalAmount(order)))
                var totalAmount = BigDecimal.ZERO
                sortedOrderItems.forEach { orderItem ->
                    val amountRow = OrderDetailItem.optionPrice(context, AppUtils.getOrderItemName(orderItem), orderItem.amount)
                    totalAmount = totalAmount.add(orderItem.amount)
                    details.add(amountRow)
                }
                // Shipping fee and address are read from the first item only; a missing fee shows
                // as zero.
                val shippingFee = orderAnyItem.shippingFee ?: BigDecimal.ZERO
                details.add(OrderDetailItem.shippingFee(context, shippingFee))
                details.add(OrderDetailItem.shipmentHeader(context))
                sortedOrderItems.forEach { orderItem ->
                    val orderRow = OrderDetailItem.shipment(orderItem)
                    details.add(orderRow)
                }
                orderAnyItem.address?.let { address ->
                    details.add(OrderDetailItem.address(context, address))
                }
                details.add(OrderDetailItem.divider())
            }
            // Each orders emission builds a new adapter and layout manager, replacing the whole
            // list.
            val adapter = OrderDetailAdapter(details)
            adapter.listener = CopyLogisticsNumberListener(this)
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(this.context)
                this.adapter = adapter
            }
        } else {
            // An empty list sets binding.loading to true and leaves the current adapter in place.
            binding.loading = true
        }
    }

    /**
     * The dialog's button finishes the activity through onFinishButtonClick.
     */
    private fun showError() {
        DialogUtils.showErrorDialog(
            activity,
            getString(R.string.error_message_unknown),
            ClickListenerAdapter(listener = ::onFinishButtonClick)
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 triggers a reload; other results are passed to super and otherwise
        // ignored.
        if (requestCode == 1) {
            loadOrders()
        }
    }

    /**
     * Only the logistics-number callback reacts. Row, photos and share taps do nothing.
     */
    private class CopyLogisticsNumberListener(private val view: TelvoVanView): OrderDetailAdapter.OrderRowAdapterListener {
        override fun onItemClick(position: Int) {
        }

        override fun onShowImages() {
        }

        override fun onShowShare() {
        }

        /**
         * Copies the number to the clipboard under the label logistics_number, then shows a
         * confirmation dialog.
         */
        override fun onLogisticsNumberClick(rawUrl: String?, logisticsNumber: String) {
            // This cast needs the held view to be this fragment. Any other TelvoVanView
            // throws ClassCastException.
            val view = (view as TelvoVanFragment)
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            val clipboard = view.requireActivity().
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("logistics_number", logisticsNumber)
            clipboard.setPrimaryClip(clipData)

            AlertDialog.Builder(view.requireActivity()).apply {
                setTitle(R.string.shipment_detail_dialog_title)
                setMessage(view.getString(R.string.copy_logistics_number, logisticsNumber))
                // When rawUrl is null the positive button only dismisses the dialog.
                setPositiveButton(R.string.shipment_detail_dialog_positive_label) { _: DialogInterface, _: Int ->
                    rawUrl?.let { view.navigator.openUrl(view.requireActivity(), it) }
                }
                setNegativeButton(R.string.dialog_cancel, null)
                show()
            }
        }
    }
}
