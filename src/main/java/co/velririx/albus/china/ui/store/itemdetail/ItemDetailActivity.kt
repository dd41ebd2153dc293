/*
 * Shows the detail fragment for one product, which is passed in as a serializable extra under a
 * fixed key. It routes view model signals to its ItemDetailView methods: a true showLoading closes
 * the screen, a true hasCartItems opens CartActivity for a result, and a true cartEmpty shows a
 * message. When the cart returns RESULT_OK, its intent is passed on unchanged as this screen's
 * result, so the caller receives the data the cart forwarded. The cart count is refreshed on every
 * resume.
 */
package co.velririx.albus.china.ui.store.itemdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.MainBaseBinding
import app.cart.viewmodel.ItemDetailFragment
import app.cart.viewmodel.ItemDetailView
import app.cart.viewmodel.CartViewModel
import app.util.CoroutineUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.ui.store.cart.CartActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ItemDetailActivity : AppCompatActivity(), ItemDetailView {

  private val viewModel: CartViewModel by viewModel()

  override fun showLoading() {
    // Request code 1 is handled in onActivityResult; CartActivity returns RESULT_OK only after its
    // address screen does.
    startActivityForResult(CartActivity.createIntent(this), 1)
  }

  override fun hideLoading() {
    finish()
  }

  override fun showError() {
    CoroutineUtils.showMessage(this)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("### onActivityResult: requestCode: $requestCode")
    when (requestCode) {
      1 -> {
        Timber.d("### onActivityResult: REQUEST_CART, resultCode: $resultCode")
        // Any other result leaves the detail screen open.
        if (resultCode == Activity.RESULT_OK) {
          // Passes on the data the cart sent back.
          setResult(Activity.RESULT_OK, data)
          finish()
        }
      }
    }
  }

  private lateinit var binding: MainBaseBinding
  private lateinit var product: Product
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_item_detail)
    binding.lifecycleOwner = this

    // The activity must be started through createIntent so this extra is present for the cast.
    product = intent.getSerializableExtra("co.velririx.albus.EXTRA_KEY_ITEM_PRODUCT") as Product

    // Clearing the toolbar title leaves the product name in the separate text view as the only
    // title shown.
    binding.toolbar.title = ""
    binding.toolbarTitle.text = product.name
    setSupportActionBar(binding.toolbar)

    binding.setViewModel(viewModel)
    viewModel.showLoading.observe(this, CloseObserver(this))
    viewModel.hasCartItems.observe(this, OpenCartObserver(this))
    viewModel.cartEmpty.observe(this, LoadingObserver(this))

    // The fragment is added only on first creation, so recreation does not stack a second copy.
    if (savedInstanceState == null) {
      CoroutineUtils.addFragment(this, ItemDetailFragment.newInstance(product))
    }
  }

  /**
   * A true value closes the screen, and false does nothing.
   */
  class CloseObserver constructor(private val activity: ItemDetailView) : Observer<Any?> { override fun onChanged(lock: Any?) { if (lock as Boolean) { activity.hideLoading() } } }
  class OpenCartObserver constructor(private val activity: ItemDetailView) : Observer<Any?> { override fun onChanged(boolean: Any?) { if (boolean as Boolean) { activity.showLoading() } } }
  class LoadingObserver constructor(private val activity: ItemDetailView) : Observer<Any?> { override fun onChanged(throwable: Any?) { if (throwable as Boolean) { activity.showError() } } }

  companion object {
    /**
     * This key must match the one read in onCreate.
     */
    fun createIntent(context: Context, product: Product) = Intent(context, ItemDetailActivity::class.java).apply {
      putExtra("co.velririx.albus.EXTRA_KEY_ITEM_PRODUCT", product)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up navigation closes the screen, and the item is still passed on to super.
    if (item?.itemId == android.R.id.home) { finish() }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Runs on each resume, so the count reflects any changes made in the cart screen.
    viewModel.updateCartCount()
  }
}
