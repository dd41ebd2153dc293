/*
 * Exercises the store screens under Robolectric against TestServer. A product goes from the
 * catalogue through its detail page into the local cart, then is recounted and removed on the cart
 * screen. The order history lists orders placed directly over HTTP and reloads after recreation
 * and after a returning result. The cart goes on through the address step to a payment estimate in
 * shop mode. Helpers share the steps: placeOrder posts an order with a sign-in token, cart() reads
 * the Room cart table, dialog() waits until a dialog fragment's AlertDialog shows, and pick() sets
 * a NumberPicker and calls its listener by hand.
 */
package co.velririx.albus.china.ui.store

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebResourceRequest
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.cart.viewmodel.ItemDetailFragment
import app.ui.binding.MainBaseBinding
import app.ui.binding.AddressFormBinding
import app.ui.binding.ToolbarTabsBinding
import app.ui.binding.RefreshListBinding
import app.ui.binding.ShopItemCartBaseBinding
import androidx.databinding.DataBindingUtil
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import app.cart.CartListType
import app.address.data.ShopItemCartSaver
import app.address.data.ServiceStatusHandler
import app.albus.domain.repository.ApiService
import org.koin.core.qualifier.named
import app.address.edit.AddressEditFragment
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import co.velririx.albus.china.testing.Wait
import co.velririx.albus.china.testing.texts
import co.velririx.albus.china.ui.address.AddressActivity
import co.velririx.albus.china.ui.payment.PaymentActivity
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import telvovan.TelvoVanFragment
import co.velririx.albus.china.R
import co.velririx.albus.china.data.database.AppDatabase
import co.velririx.albus.china.testing.TestServer
import co.velririx.albus.china.ui.store.cart.CartActivity
import co.velririx.albus.china.ui.store.itemdetail.ItemDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreTopActivityTest {

    @Test
    fun aProductGoesIntoTheCartIsRecountedAndRemoved() {
        TestServer.signIn("13900001101")
        val storeScreen = Robolectric.buildActivity(StoreTopActivity::class.java,
            StoreTopActivity.createIntent(ApplicationProvider.getApplicationContext(), null as String?)).setup()
        val store = storeScreen.get()
        val list = store.findViewById<RecyclerView>(R.id.recycler_view)
        // These waits pass no clockStep, so they use Wait's default.
        Wait.until("the catalogue") { (list.adapter?.itemCount ?: 0) > 0 }
        // Categories from the stand-in, each followed by its products in pairs: the mug is the
        // first of the goods' pair.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val goodsRow = list.findViewHolderForAdapterPosition(3)!!.itemView
        goodsRow.findViewById<View>(R.id.left_layout).performClick()
        Wait.until("the product page") { shadowOf(store).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(store).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("照片马克杯", detail.findViewById<TextView>(R.id.toolbar_text_view).text.toString())

        // The page that the product names shows that product.
        val fragment = detail.supportFragmentManager.fragments.filterIsInstance<ItemDetailFragment>().single()
        // The URL that the WebView last loaded is fetched with a plain HTTP client, and the
        // returned HTML is checked for the product's name and price.
        val page = OkHttpClient().newCall(Request.Builder().url(shadowOf(fragment.binding.webView).lastLoadedUrl).build()).execute()
        assertTrue(page.body!!.string().let { it.contains("照片马克杯") && it.contains("¥39") })
        // A link of a scheme that no app here opens leaves the page as it is.
        shadowOf(detail.application).checkActivities(true)
        // The proxy answers every call with the same Uri, which serves as the request's URL.
        val link = Proxy.newProxyInstance(WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ ->
            Uri.parse("weixin://dl/business/?t=mug")
        } as WebResourceRequest
        // True means the client took the link itself and the WebView doesn't load it.
        assertTrue(fragment.binding.webView.webViewClient.shouldOverrideUrlLoading(fragment.binding.webView, link))
        shadowOf(detail.application).checkActivities(false)

        // Add to cart: the colour-and-count dialog, black, three of them.
        fragment.binding.addToCartText.performClick()
        val picker = dialog(fragment.childFragmentManager, "ColorAndNumberOfItemsSelectableDialogFragment")
        pick(picker, R.id.item, 2)
        pick(picker, R.id.count, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // cart() queries Room on every poll. singleOrNull is null until the cart holds exactly one
        // line.
        Wait.until("the cart") { cart().singleOrNull()?.count == 3 }
        assertEquals("300002", cart().single().productTypeKey)
        // The content view's first child is the root of the data-binding layout, so getBinding
        // returns the binding already attached to it.
        val detailBinding = DataBindingUtil.getBinding<MainBaseBinding>(detail.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        Wait.until("the cart badge") { detailBinding.titleText.text.toString() == "3" }
        // The store's badge is checked only after a pause and resume, so it is expected to refresh
        // on resume.
        storeScreen.pause().resume()
        val storeBinding = DataBindingUtil.getBinding<ToolbarTabsBinding>(store.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        Wait.until("the store's cart badge") { storeBinding.cartCountText.text.toString() == "3" }

        // To the cart: one line of three; its count becomes five, then it is removed.
        detailBinding.parentLayout.performClick()
        Wait.until("the cart screen") { shadowOf(detail).peekNextStartedActivity() != null }
        val cartIntent = shadowOf(detail).nextStartedActivity
        assertEquals(CartActivity::class.java.name, cartIntent.component!!.className)
        val cartScreen = Robolectric.buildActivity(CartActivity::class.java, cartIntent).setup().get()
        val lines = cartScreen.findViewById<RecyclerView>(R.id.recycler_view)
        Wait.until("the cart's lines") { lines.adapter?.itemCount == 1 }
        lines.measure(0, 0); lines.layout(0, 0, 1080, 2000)
        // single() requires the cart screen to hold exactly one fragment. Its child fragment
        // manager hosts the count dialog.
        val cartFragment = cartScreen.supportFragmentManager.fragments.single()
        changeCount(lines, cartFragment.childFragmentManager, 5)
        Wait.until("the new count") { cart().singleOrNull()?.count == 5 }
        changeCount(lines, cartFragment.childFragmentManager, 0)
        // Both the stored cart and the list must be empty, so the removal reaches the database and
        // the screen.
        Wait.until("the removal") { cart().isEmpty() && lines.adapter?.itemCount == 0 }
    }

    @Test
    fun theOrderHistoryListsAPastShopOrder() {
        val token = TestServer.signIn("13900001102")
        placeOrder(token, "300002", 2)
        val storeScreen = Robolectric.buildActivity(StoreTopActivity::class.java,
            StoreTopActivity.createIntent(ApplicationProvider.getApplicationContext(), CartListType.ORDER_HISTORY)).setup()
        // The fragment is looked up on every call because recreate() replaces it and its views. A
        // list held from before would be stale.
        fun rows(): RecyclerView {
            val history = storeScreen.get().supportFragmentManager.fragments.filterIsInstance<TelvoVanFragment>().single()
            return DataBindingUtil.getBinding<RefreshListBinding>(history.requireView())!!.recyclerView
        }
        // Each call lays the list out again before reading it, since a recreated or reloaded list
        // has no laid-out children yet.
        fun shown() = rows().run { measure(0, 0); layout(0, 0, 1080, 10000); (0 until childCount).flatMap { texts(getChildAt(it)) } }
        Wait.until("the order history") { (rows().adapter?.itemCount ?: 0) > 0 }
        val texts = shown()
        // Two mugs at 39 make ¥78, and ¥8 is their delivery.
        assertTrue(texts.toString(), texts.containsAll(listOf("照片马克杯 黑色", "¥78", "¥8")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Li Lei") })

        // Turned, then back from the cart with a new order: the history that shows reloads.
        storeScreen.recreate()
        Wait.until("the history after turning") { "照片马克杯 黑色" in shown() }
        placeOrder(token, "300001", 1)
        // The screen is handed a successful result, as a return from checkout would hand it. The
        // new order must show after this.
        shadowOf(storeScreen.get()).callOnActivityResult(1, Activity.RESULT_OK, Intent())
        Wait.until("the new order") { "照片马克杯 白色" in shown() }
    }

    @Test
    fun theCartGoesOnToTheAddressAndPaymentInShopMode() {
        // An earlier order left the user's address at the server; the cart holds two white mugs.
        placeOrder(TestServer.signIn("13900001103"), "300002", 1)
        runBlocking {
            // What the splash screen keeps: the service status, read by the payment screen.
            val koin = GlobalContext.get()
            // A null status from the server fails the test here through !!.
            koin.get<ServiceStatusHandler>().invoke(koin.get<ApiService>(named("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY")).getServiceStatus()!!)
            // The cart line is stored directly, without the product page.
            koin.get<ShopItemCartSaver>().invoke(ShopItemCartData("300001", "Photo mug", "White", BigDecimal("39"), 2))
        }

        val cartScreen = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        cartScreen.findViewById<View>(R.id.cart_next_button).performClick()
        Wait.until("the address step") { shadowOf(cartScreen).peekNextStartedActivity() != null }
        val addressIntent = shadowOf(cartScreen).nextStartedActivity
        assertEquals(AddressActivity::class.java.name, addressIntent.component!!.className)
        assertEquals("ShopActivity", addressIntent.getStringExtra("activity"))

        val address = Robolectric.buildActivity(AddressActivity::class.java, addressIntent).setup().get()
        val form = address.supportFragmentManager.fragments.filterIsInstance<AddressEditFragment>().single()
        val consignee = DataBindingUtil.getBinding<AddressFormBinding>(form.requireView())!!.consigneeEdit
        // The form fills in the consignee from the earlier order's address, so this name shows
        // that the last address was loaded.
        Wait.until("the last address") { consignee.text.toString() == "Li Lei" }
        address.findViewById<View>(R.id.next).performClick()
        Wait.until("the payment step") { shadowOf(address).peekNextStartedActivity() != null }
        val paymentIntent = shadowOf(address).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, paymentIntent.component!!.className)
        // The default is false, so a missing shop flag fails the check.
        assertTrue(paymentIntent.getBooleanExtra("is_shop_activity", false))

        // The payment screen estimates the cart: two mugs at 39 and the goods' delivery.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, paymentIntent).setup().get()
        // 2 × 39 = 78, and 78 + 8 delivery = 86. containsAll doesn't care about order.
        Wait.until("the estimate") { texts(payment.window.decorView).containsAll(listOf("Photo mug White", "78", "8", "86")) }
    }

    /** Places an order at the stand-in for the user of [token], as an earlier checkout did. */
    private fun placeOrder(token: String, productTypeKey: String, quantity: Int) {
        // The key and quantity are put into the JSON as raw text, so the key must hold no quote
        // marks.
        val body = """{"address":{"consignee":"Li Lei","phoneNumber":"13900001199","province":"Guangdong","city":"Shenzhen",
            "district":"Nanshan","detail":"1 Keyuan Road"},"orderItems":[{"productTypeKey":"$productTypeKey","quantity":$quantity}],
            "paymentType":1}"""
        // The path is joined as text, so baseUrl must end with "/".
        val request = Request.Builder().url(TestServer.server.baseUrl + "orders").header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use() closes the response. A non-200 status fails here, before any wait could hide a
        // missing order.
        OkHttpClient().newCall(request).execute().use { assertEquals(200, it.code) }
    }

    /**
     * Each call runs a fresh query on the calling thread.
     */
    private fun cart() = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).shopItemCartDao().getAll()

    /** Opens the count dialog of the cart's first line and sets [count] (0 removes the line). */
    private fun changeCount(lines: RecyclerView, manager: FragmentManager, count: Int) {
        // Only the cart's first line is changed.
        val row = DataBindingUtil.getBinding<ShopItemCartBaseBinding>(lines.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The click on mDivider is what opens the count dialog.
        row.mDivider.performClick()
        val dialog = dialog(manager, "ChangeNumberOfItemsDialogFragment")
        pick(dialog, R.id.count, count)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper's pending tasks, so the dismissed dialog and the count change are
        // handled before the caller's next wait or call.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The alert dialog of the dialog fragment under [tag], once it shows. */
    private fun dialog(manager: FragmentManager, tag: String): AlertDialog {
        // isShowing is checked because the fragment can be found before its dialog has shown.
        Wait.until(tag) { (manager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (manager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
    }

    /** Turns a number picker of [dialog] to [value], as a user's swipe does. */
    private fun pick(dialog: Dialog, id: Int, value: Int) {
        val picker = dialog.findViewById<NumberPicker>(id)
        val old = picker.value
        picker.value = value
        // Setting the value in code doesn't call the picker's change listener, so the listener is
        // called through the shadow with the old and new values.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }
}
