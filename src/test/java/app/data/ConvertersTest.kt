/*
 * Round-trips sample entities through each of the app's converters and requires that every value
 * read back equals the one written. Null must also come back as null for the order-list and date
 * converters. The values are built once in the first test, and every converter is checked against
 * them.
 */
package app.data

import app.data.converter.CampaignConverter
import app.data.converter.DateConverter
import app.data.converter.OrderListConverter
import app.data.converter.PhotoConverter
import app.data.converter.PhotoPackConverter
import app.data.converter.UserPhotoUrlConverter
import co.velririx.albus.china.data.model.AddressEntity
import co.velririx.albus.china.data.model.CampaignsEntity
import co.velririx.albus.china.data.model.OrderEntity
import co.velririx.albus.china.data.model.OrderItemEntity
import co.velririx.albus.china.data.model.PhotoEntity
import co.velririx.albus.china.data.model.PhotoPackEntity
import co.velririx.albus.china.data.model.UserPhotoUrlEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {

    /**
     * A fixed instant, so every run serializes the same date.
     */
    private val date = Date(1_735_689_600_000L)

    @Test
    fun jsonConvertersReadBackWhatTheyWrite() {
        val urls = listOf(UserPhotoUrlEntity("u1", "http://img/1", "s", "m", "h1"))
        val photos = listOf(PhotoEntity("key/1.jpg", "etag1"))
        // The price has a scale of two: BigDecimal equality counts scale, so the value must not
        // come back as 12.5.
        val orders = listOf(OrderEntity(id = "o1", address = AddressEntity(1, "P", "C", "D", "Street 1", "13800000000", "Li"),
            orderItems = listOf(OrderItemEntity(id = "i1", price = BigDecimal("12.50"), quantity = 2))))
        val pack = PhotoPackEntity(null, "p1", 2025, 1, "2025-01", urls, orders, "jacket.png", "share.png", photos)

        with(UserPhotoUrlConverter()) { assertEquals(urls, parseUserPhotoUrls(serializeUserPhotoUrls(urls))) }
        with(PhotoConverter()) { assertEquals(photos, parsePhotos(serializePhotos(photos))) }
        with(OrderListConverter()) { assertEquals(orders, parseOrders(serializeOrders(orders))) }
        // The pack converter works on lists, so the single pack is wrapped on both sides.
        with(PhotoPackConverter()) { assertEquals(listOf(pack), parsePhotoPacks(serializePhotoPacks(listOf(pack)))) }
        with(CampaignConverter()) {
            val campaigns = CampaignsEntity(date)
            assertEquals(campaigns, parseCampaign(serializeCampaign(campaigns)))
        }
        with(DateConverter()) { assertEquals(date, parseDate(formatDate(date))) }
    }

    @Test
    fun nullStaysNull() {
        // Null is written in some form that must parse back to null rather than to an empty list
        // or a date.
        assertNull(OrderListConverter().parseOrders(OrderListConverter().serializeOrders(null)))
        assertNull(DateConverter().parseDate(DateConverter().formatDate(null)))
    }
}
