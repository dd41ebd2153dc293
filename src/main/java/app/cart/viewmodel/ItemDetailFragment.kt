/*
 * Shows a product's web page in a WebView and runs the add-to-cart flow through dialogs.
 * onCreateView inflates the binding, reads the product from the arguments and sets up the WebView.
 * onActivityCreated then binds the shared CartViewModel and attaches one observer to each of its
 * LiveData fields. Each observer gets this fragment as an ItemDetailHost, casts it back, and then
 * either opens a dialog or calls the view model. The chosen type and quantity arrive as a pair,
 * are confirmed in a dialog, and are added to the cart by ProductTypeSelectListener.
 */
package app.cart.viewmodel

import app.ui.binding.ProductWebViewBinding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.util.CoroutineUtils
import app.util.DialogUtils

import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ItemDetailFragment : Fragment(), ItemDetailHost {

  // The host activity's instance, shared with ItemDetailActivity and the two picker dialogs.
  val viewModel: CartViewModel by sharedViewModel()

  /**
   * Set in onCreateView; the observers and the WebView client read it, so they work only once the
   * view exists.
   */
  lateinit var binding: ProductWebViewBinding

  /**
   * Assigned only from the arguments bundle; a fragment not built through newInstance leaves it
   * uninitialised, and the first read throws.
   */
  lateinit var product: Product

  companion object ItemDetailFactory {
    /**
     * Stores the product as a Serializable under the same key that onCreateView reads it back
     * from, so the two strings must match.
     */
    fun newInstance(product: Product): ItemDetailFragment {
      return ItemDetailFragment().apply {
        arguments = Bundle().apply {
          putSerializable("co.velririx.albus.ARGS_KEY_ITEM_PRODUCT", product)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    this.binding = DataBindingUtil
        .inflate(inflater, R.layout.fragment_item_detail, container, false)
    // Lets LiveData-backed binding expressions in the layout update while this fragment is alive.
    this.binding.lifecycleOwner = this
    arguments?.let {
      product = it.getSerializable("co.velririx.albus.ARGS_KEY_ITEM_PRODUCT") as Product
    }
    this.binding.webView.settings.apply {
      javaScriptEnabled = true
      userAgentString = CoroutineUtils.userAgent()
    }
    // The client keeps a reference to this fragment so it can toggle the binding's add-to-cart
    // flag and start activities for foreign links.
    this.binding.webView.webViewClient = ItemDetailWebViewClient(this)
    return this.binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding.setProduct(viewModel)

    // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
    // attached again for a new view.
    viewModel.isLoading.observe(viewLifecycleOwner,
        ProductTypesObserver(this)
    )
    viewModel.showAlbumBook.observe(viewLifecycleOwner,
        StockAlertObserver(this)
    )
    viewModel.showPhotoPackOption.observe(viewLifecycleOwner,
        ColorDialogObserver(this)
    )
    viewModel.selectedProductType.observe(viewLifecycleOwner,
        ConfirmDialogObserver(this)
    )
    viewModel.outOfStock.observe(viewLifecycleOwner,
        NoItemsObserver(this)
    )
    viewModel.addedToCart.observe(viewLifecycleOwner,
        StockRefreshObserver(this)
    )
    viewModel.promoApplied.observe(viewLifecycleOwner,
        CartRefreshObserver(this)
    )
    viewModel.error.observe(viewLifecycleOwner,
        ErrorMessageObserver(this)
    )

    // Loads the page only on first creation; a null contentURL is loaded as an empty string.
    if (savedInstanceState == null) {
      val contentURL = product.contentURL
      binding.webView.loadUrl(contentURL.orEmpty())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  /**
   * Fires when isLoading turns true. Null or empty productTypes shows the no-items dialog. A first
   * type named "Red" leads to checkPhotoPacks. A first type that is null or has an empty name
   * opens the quantity dialog instead.
   */
  class ProductTypesObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      // The value must be a non-null Boolean; any other value makes this cast throw, and the same
      // holds for the other Boolean observers.
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        if (fragment.product.productTypes.isNullOrEmpty()) {
          fragment.showNoItemsDialog()
        } else {
          val productType = fragment.product.productTypes!![0]
          if (!productType?.name.isNullOrEmpty()) {
            fragment.viewModel.checkPhotoPacks(fragment.product)
          } else {
            ShopItemQuantityDialog.show(
                fragment.product,
                fragment.childFragmentManager,
                "NumberOfItemsSelectableDialogFragment"
            )
          }
        }
      }
    }
  }

  /**
   * On true, shows the first-order alert; OK opens the colour-and-number dialog, and Close only
   * dismisses.
   */
  class StockAlertObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        val builder = fragment.activity!!.let {
          AlertDialog.Builder(it, R.style.AppCompatAlertDialogStyle)
        }
        builder.apply {
          setTitle(R.string.shop_select_first_order_alert_title)
          setMessage(R.string.shop_select_first_order_alert_message)
          setPositiveButton(
              R.string.shop_select_first_order_alert_ok, InvokeDialogClickListener(fragment::onPositiveButtonForStartingColorAndNumberSelectableDialog)
          )
          setNegativeButton(R.string.dialog_close, null)
          show()
        }
      }
    }
  }

  private fun onPositiveButtonForStartingColorAndNumberSelectableDialog(dialog: DialogInterface?, which: Int) {
    showColorAndNumberDialog()
  }

  class ColorDialogObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        fragment.showColorAndNumberDialog()
      }
    }
  }

  /**
   * Reacts to every value, not just true, and expects a Pair of the chosen ProductType and
   * quantity; OK passes both to ProductTypeSelectListener.
   */
  class ConfirmDialogObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      val (first: ProductType, second: Int) = t as Pair<ProductType, Int>
      val fragment = host as ItemDetailFragment
      val builder = fragment.activity!!.let {
        AlertDialog.Builder(it, R.style.AppCompatAlertDialogStyle)
      }
      builder.apply {
        setTitle(R.string.shop_select_confirm_title)
        setMessage(
            fragment.getString(
                R.string.shop_select_confirm_message,
                first.stockStatus?.statusLabel ?: ""
            )
        )
        setPositiveButton(
            fragment.getString(R.string.shop_select_confirm_ok),
            ProductTypeSelectListener(fragment, first, second)
        )

        setNegativeButton(R.string.dialog_close, null)
        show()
      }
    }
  }

  class NoItemsObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        fragment.showNoItemsDialog()
      }
    }
  }

  /**
   * Refreshes the cart count after an item has been added.
   */
  class StockRefreshObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        fragment.viewModel.updateCartCount()
      }
    }
  }

  /**
   * Refreshes the cart count after a promotion has been applied.
   */
  class CartRefreshObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      if (t as Boolean) {
        val fragment = host as ItemDetailFragment
        fragment.viewModel.updateCartCount()
      }
    }
  }

  /**
   * Shows the same generic message whatever the throwable holds.
   */
  class ErrorMessageObserver(private val host: ItemDetailHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
      t as Throwable
      val fragment = host as ItemDetailFragment
      DialogUtils.showErrorDialog(
          fragment.activity,
          fragment.getString(R.string.error_message_unknown),
          null
      )
    }
  }

  /**
   * Opens the colour-and-number picker as a child dialog, reached from both ColorDialogObserver
   * and the first-order alert's OK button.
   */
  fun showColorAndNumberDialog() {
    ItemDetailDialog.show(
        product,
        childFragmentManager,
        "ColorAndNumberOfItemsSelectableDialogFragment"
    )
  }

  fun showNoItemsDialog() {
    // activity!! throws if the fragment is not attached to an activity.
    val builder = AlertDialog.Builder(activity!!, R.style.AppCompatAlertDialogStyle)
    builder.setMessage(R.string.store_item_detail_no_items_message)
    builder.setPositiveButton(
        getString(R.string.dialog_close),
        null
    )
    builder.show()
  }
}
