/*
 * Hosts the cart fragment under a toolbar and turns the view model's LiveData signals into screen
 * actions, using small observer classes that call back into this activity's CartFragmentCallbacks
 * methods. A true refreshing value or a true item-removed value closes the screen, a true
 * has-items value opens AddressActivity for a result, a true empty value shows a message, and any
 * error shows a short toast. When the address screen returns RESULT_OK with data, five of its
 * extras are copied into a new intent that becomes this activity's result before it finishes. The
 * empty-cart check runs again on every resume.
 */
package co.velririx.albus.china.ui.store.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.HistoryToolbarBinding
import app.cart.view.CartFragment
import app.cart.view.CartFragmentCallbacks
import app.cart.view.CartViewModel
import app.util.CoroutineUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.ui.address.AddressActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Cart Page Activity.
 * [CartFragment]
 *
 */
class CartActivity : AppCompatActivity(), CartFragmentCallbacks {

  /**
   * Koin supplies the view model lazily, so the first access in onCreate creates or fetches it.
   */
  private val viewModel: CartViewModel by viewModel()

  override fun onError(throwable: Throwable) {
    // The throwable's content is not used, so every error shows the same generic string.
    Toast.makeText(this, getString(R.string.error_message_unknown), Toast.LENGTH_SHORT).show()
  }

  override fun onLoading() {
    // Reached when getRefreshing emits true, and it closes the cart.
    finish()
  }

  override fun showMessage() {
    CoroutineUtils.showMessage(this)
  }

  override fun hideMessage() {
    // Reached when getHasItems emits true; request code 1 is the one handled in onActivityResult.
    startActivityForResult(AddressActivity.newIntentForActivity(this, "ShopActivity"), 1)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("### onActivityResult: requestCode: $requestCode")
    when (requestCode) {
      1 -> {
        Timber.d("### onActivityResult: REQUEST_ADDRESS, resultCode: $resultCode")
        // A cancelled result, or one with no data, leaves the cart open.
        if (resultCode == Activity.RESULT_OK && null != data) {
          Timber.d("### finishForForAddressActivityResult")
          // Missing extras fall back to their defaults: no itemId copies -1, and no orderId copies
          // null.
          val intent = Intent().apply {
            putExtra("monthFistDate", data.getLongExtra("monthFistDate", -1))
            putExtra("activity", data.getStringExtra("activity"))
            putExtra("itemId", data.getIntExtra("itemId", -1))
            putExtra("descriptionUrl", data.getStringExtra("descriptionUrl"))
            putExtra("orderId", data.getStringExtra("orderId"))
          }
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
      }
    }
  }

  private lateinit var binding: HistoryToolbarBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before the toolbar setup and the observers below use it.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_cart)

    binding.lifecycleOwner = this

    binding.toolBar.title = ""
    binding.toolBarText.setText(R.string.store_cart_toolbar_title)
    setSupportActionBar(binding.toolBar)

    binding.setViewModel(viewModel)
    // Because this activity is the lifecycle owner, each observer receives values only while the
    // activity is started and is removed when it is destroyed.
    viewModel.getRefreshing().observe(this, FinishObserver(this))
    viewModel.getHasItems().observe(this, AddressObserver(this))
    viewModel.getIsEmpty().observe(this, LoadingObserver(this))
    viewModel.getError().observe(this, ErrorObserver(this))
    viewModel.getItemRemoved().observe(this, CloseObserver(this))

    // The fragment is added only on first creation, because after recreation the fragment manager
    // restores the existing one.
    if (savedInstanceState == null) {
      CoroutineUtils.addFragment(this, CartFragment.newInstance())
    }
  }

  /**
   * The value must be a non-null Boolean for the cast, and false does nothing.
   */
  class FinishObserver constructor(private val activity: CartFragmentCallbacks) : Observer<Any?> { override fun onChanged(lock: Any?) { if (lock as Boolean) { activity.onLoading() } } }
  class AddressObserver constructor(private val activity: CartFragmentCallbacks) : Observer<Any?> { override fun onChanged(lock: Any?) { if (lock as Boolean) { activity.hideMessage() } } }
  class LoadingObserver constructor(private val activity: CartFragmentCallbacks) : Observer<Any?> { override fun onChanged(lock: Any?) { if (lock as Boolean) { activity.showMessage() } } }
  /**
   * Every emitted value is forwarded, with no true or false check.
   */
  class ErrorObserver constructor(private val activity: CartFragmentCallbacks) : Observer<Any?> { override fun onChanged(throwable: Any?) { activity.onError(throwable as Throwable) } }
  class CloseObserver constructor(private val activity: CartFragmentCallbacks) : Observer<Any?> { override fun onChanged(lock: Any?) { if (lock as Boolean) { activity.finish() } } }

  companion object {
    fun createIntent(context: Context) = Intent(context, CartActivity::class.java)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Up navigation closes the screen, and the item is still passed on to super.
    if (item?.itemId == android.R.id.home) { finish() }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // Repeated on each resume, so the empty state is refreshed after the user returns from the
    // address screen.
    viewModel.checkEmptyCart()
  }
}
