/*
 * Checks the rules the shop's screens and `CartViewModel` follow. Opening an empty cart, from the
 * store or from the cart screen, shows a toast and starts nothing. `addProductByStockStatus`
 * writes to the cart in the local Room table only for an orderable type. A pre-order type waits
 * for confirmation, an out-of-stock type raises a flag, and an unknown status is reported as an
 * error. A store that cannot load its catalogue closes through an error dialog.
 */
package co.velririx.albus.china.ui.store

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.cart.viewmodel.CartViewModel
import app.ui.binding.ToolbarTabsBinding
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.ProductType
import co.velririx.albus.china.domain.model.StockStatus
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.ui.store.cart.CartActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules the shop's screens rest on: when the cart opens, what a stock status does, failures. */
@RunWith(RobolectricTestRunner::class)
class ShopRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun anEmptyCartIsNotOpenedButSaidToBeEmpty() {
        TestServer.signIn("13900001111")
        // The null is cast to `String?` to pick one `createIntent` overload without a value.
        val store = Robolectric.buildActivity(StoreTopActivity::class.java, StoreTopActivity.createIntent(context, null as String?)).setup().get()
        // The screen's binding is taken from the root view the activity set as its content.
        val binding = DataBindingUtil.getBinding<ToolbarTabsBinding>(store.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // The home tab leads to the cart; with the cart empty, the store must refuse to open it.
        binding.homeTab.performClick()
        Wait.until("the store's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.store_cart_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(store).nextStartedActivity)

        // The toast is cleared so that the next wait ends on the cart screen's own toast and not
        // the store's.
        ShadowToast.reset()
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        cart.findViewById<View>(R.id.cart_next_button).performClick()
        Wait.until("the cart's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.store_cart_empty), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(cart).nextStartedActivity)
    }

    @Test
    fun theStockStatusDecidesWhatAddingToTheCartDoes() {
        // The view model comes straight from Koin, so its LiveData values are read here without
        // any screen.
        val viewModel = GlobalContext.get().get<CartViewModel>()
        val mug = Product("p-mug", "Photo mug", "mug", 0, null, null, null, null, BigDecimal("39"), BigDecimal("8"), null)
        // Builds a type with the given key; a null status leaves the type with no `StockStatus` at
        // all.
        fun type(key: String, status: String?) = ProductType("t$key", "White", key, 0, "#FFFFFF", null, status?.let { StockStatus(it, "label") })
        val dao = AppDatabase.getInstance(context).shopItemCartDao()

        viewModel.addProductByStockStatus(mug, type("300001", StockStatus.STATUS_ORDERABLE), 2)
        Wait.until("the cart") { dao.getAll().isNotEmpty() }
        // An orderable type is written at once with the count asked for.
        assertEquals(listOf("300001" to 2), dao.getAll().map { it.productTypeKey to it.count })

        // A pre-order is only confirmed first; nothing is added yet.
        val preorder = type("300002", StockStatus.STATUS_PREORDER)
        viewModel.addProductByStockStatus(mug, preorder, 1)
        Wait.until("the confirmation") { viewModel.selectedProductType.value != null }
        // The pair holds the type and count waiting for confirmation; the cart is not touched.
        assertEquals(preorder to 1, viewModel.selectedProductType.value)

        viewModel.addProductByStockStatus(mug, type("300003", StockStatus.STATUS_OUTOFSTOCK), 1)
        // Out of stock only raises the flag, and nothing is added.
        Wait.until("out of stock") { viewModel.outOfStock.value == true }

        viewModel.addProductByStockStatus(mug, type("300004", "DISCONTINUED"), 1)
        Wait.until("the error") { viewModel.error.value != null }
        // A status outside the known ones is reported as an `IllegalArgumentException` and not as
        // an add.
        assertTrue(viewModel.error.value is IllegalArgumentException)
        // The cart still holds only the orderable row, so none of the other three statuses wrote
        // to it.
        assertEquals(1, dao.getAll().size)
    }

    @Test
    fun aCatalogueThatCannotLoadClosesTheStore() {
        // No one is signed in, so the server refuses the catalogue.
        val store = Robolectric.buildActivity(StoreTopActivity::class.java, StoreTopActivity.createIntent(context, null as String?)).setup().get()
        Wait.until("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the error dialog closes the store, since it has nothing to show.
        Wait.until("the store to close") { store.isFinishing }
    }
}
