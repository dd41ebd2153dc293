/*
 * Maps UI-side selections to domain order models and validates contact input. A single order and a
 * cart's contents both become an Estimation, which pairs order items with an Address. Selected
 * gallery entries become Photo keys and hashes. The mappers use !!, so a missing S3 field or
 * product type throws NullPointerException instead of producing a partial object.
 */
package app.helper

import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.Photo
import co.velririx.albus.china.domain.model.photo.SelectGallery
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData
import j.z.AppUtils

class OrderMapper {

    fun isValidPostcode(postcode: String): Boolean {
        // Short-circuit order means isAllDigits only sees 6-character strings; empty input returns false
        // first.
        return postcode.isNotEmpty() && postcode.length == 6 && AppUtils.isAllDigits(postcode)
    }

    fun isValidPhone(phoneNumber: String): Boolean {
        // As with postcodes, isAllDigits only sees 11-character strings.
        return phoneNumber.isNotEmpty() && phoneNumber.length == 11 && AppUtils.isAllDigits(phoneNumber)
    }

    /**
     * isAIE picks between two fixed product type keys; count, year and month pass through
     * unchanged.
     */
    fun createOrderItem(isAIE: Boolean, count: Int, year: Int, month: Int): OrderItem {
        return OrderItem(
            productTypeKey = if (isAIE) "100011" else "100001",
            quantity = count,
            year = year,
            month = month
        )
    }

    fun toEstimation(orderItem: OrderItem, address: Address): Estimation {
        // The item is rebuilt from its productType key rather than reused, so
        // orderItem.productType must be set; the result always holds exactly one item.
        val orderItems = listOf(
            OrderItem(
                productTypeKey = orderItem.productType!!.key,
                quantity = orderItem.quantity,
                year = orderItem.year,
                month = orderItem.month
            )
        )

        return Estimation(
            orderItems = orderItems,
            address = address
        )
    }

    fun toPhotos(gallerySelectedList: List<SelectGallery>): List<Photo> {
        return gallerySelectedList.map { gallery ->
            Photo(
                key = gallery.s3FileKey!!,
                hash = gallery.s3ETag!!
            )
        }
    }

    fun cartToEstimation(shopItemCartDataList: List<ShopItemCartData>, address: Address): Estimation {
        // Cart entries supply only key and count, with no year or month. An empty cart yields an
        // Estimation with no items.
        val orderItemList = shopItemCartDataList.map { shopItemData ->
            OrderItem(
                productTypeKey = shopItemData.productTypeKey,
                quantity = shopItemData.count
            )
        }

        return Estimation(
            orderItems = orderItemList,
            address = address
        )
    }
}
