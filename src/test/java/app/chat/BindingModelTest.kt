/*
 * Builds bindings for the cart row and the shop's product-pair row inside a Robolectric activity
 * and checks the text they show. Values reach the views only after executePendingBindings, so
 * every check follows that call. The cart test goes through the adapter's create and bind steps,
 * as a RecyclerView would.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ProductPair
import app.cart.view.CartFragment
import app.ui.binding.DetailRowBinding
import app.ui.binding.ShopItemCartBindingImpl
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Product
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Bindings given a model show the model's values once their pending bindings run. */
@RunWith(RobolectricTestRunner::class)
class BindingModelTest {

    /**
     * One set-up activity supplies the context and theme for every view in these tests.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun cartRowShowsItsItemAndReportsTheCountTap() {
        // Id, name, colour, price and a count of 3.
        val item = ShopItemCartData("mug-white", "Photo mug", "White", BigDecimal("39.90"), 3)
        var tapped: ShopItemCartData? = null
        val adapter = CartFragment.CartItemAdapter().apply { items = listOf(item); onItemClick = { tapped = it } }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Creates the holder for view type 0 inside a list with a layout manager.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        val binding = holder.binding as ShopItemCartBindingImpl
        binding.executePendingBindings()

        // The title joins the name and the colour with a space.
        assertEquals("Photo mug White", binding.mTitle.text.toString())
        // The subtitle shows the count.
        assertEquals("3", binding.mSubtitle.text.toString())
        // Trailing zeros are dropped: 39.90 is shown as 39.9 inside R.string.price_format.
        assertEquals(activity.getString(R.string.price_format, "39.9"), binding.mPrice.text.toString())
        // A click on the divider reports the row's item through onItemClick.
        binding.mDivider.performClick()
        assertSame(item, tapped)
    }

    @Test
    fun productPairRowShowsBothProductsAndHidesAMissingSecond() {
        val binding = DataBindingUtil.inflate<DetailRowBinding>(LayoutInflater.from(activity),
            R.layout.store_top_product_pair_item, FrameLayout(activity), false)
        binding.setItem(ProductPair(product("Photo mug", "39.90"), product("Tote bag", "1288")))
        binding.executePendingBindings()
        assertEquals("Photo mug", binding.titleText.text.toString())
        assertEquals(activity.getString(R.string.price_format, "39.9"), binding.subtitleText.text.toString())
        assertEquals("Tote bag", binding.valueText.text.toString())
        // 1288 gains a thousands separator, giving 1,288.
        assertEquals(activity.getString(R.string.price_format, "1,288"), binding.labelText.text.toString())
        // The second product's half is shown when there is a second product.
        assertEquals(View.VISIBLE, binding.actionLayout.visibility)

        // With no second product the first is still shown and the second half is hidden.
        binding.setItem(ProductPair(product("Calendar", "58"), null))
        binding.executePendingBindings()
        assertEquals("Calendar", binding.titleText.text.toString())
        assertEquals(View.GONE, binding.actionLayout.visibility)
    }

    /**
     * Only the name and the price vary between products; the other fields are fixed.
     */
    private fun product(name: String, price: String) =
        Product(name, name, name, 0, null, null, null, null, BigDecimal(price), BigDecimal.ZERO, null)
}
