/*
 * Queries and totals order and display items: finds lines by a type string or by AppUtils checks,
 * sums money fields, and builds a label. The methods keep no state, and most treat a null list as
 * empty, returning false, null or an empty list.
 */
package app.helper

import co.velririx.albus.china.domain.model.DisplayItem
import co.velririx.albus.china.domain.model.OrderItem
import co.velririx.albus.china.domain.model.PhotoPack
import j.z.AppUtils
import java.math.BigDecimal

class OrderItemHelper {
    fun hasPhotoPrintItem(pack: PhotoPack): Boolean {
        val orders = pack.orders ?: return false
        // Items from every order are pooled, with a null item list counting as none, and any item
        // whose product type key is one of the two codes gives true.
        val orderItems = ArrayList<OrderItem>()
        for (order in orders) {
            orderItems.addAll(order.orderItems.orEmpty())
        }
        return orderItems.firstOrNull { item: OrderItem ->
            val productTypeKey = item.productType?.key
            productTypeKey == "100011" || productTypeKey == "100010"
        } != null
    }

    fun filterValidOrderItems(items: List<OrderItem>?): List<OrderItem> {
        return if (items.isNullOrEmpty()) {
            emptyList()
        } else {
            // Keeps the items that are not print lines (isBasketOrderItem false).
            items.filter { !AppUtils.isBasketOrderItem(it) }
        }
    }

    fun findPrintDisplayItem(items: List<DisplayItem>?): DisplayItem? {
        return items?.firstOrNull { AppUtils.isPrintItem(it) }
    }

    fun findFirstValidOrderItem(items: List<OrderItem>?): OrderItem? {
        return items?.firstOrNull { AppUtils.isBasketOrderItem(it) }
    }

    fun findFirstSpecialDisplayItem(items: List<DisplayItem>): DisplayItem? {
        return items.firstOrNull { selectItem -> AppUtils.isGoodsItem(selectItem) }
    }

    fun findShippingFeeItem(items: List<DisplayItem>?): DisplayItem? {
        return items?.firstOrNull { it.type == "printShippingFee" }
    }

    fun sumAmounts(items: List<OrderItem>): BigDecimal {
        // A null amount counts as zero, and an empty list sums to BigDecimal.ZERO; amounts 2.50,
        // null and 1.25 give 3.75.
        return items.map { it.amount ?: BigDecimal.ZERO }.fold(BigDecimal.ZERO) { sum, value -> sum + value }
    }

    fun sumShippingFees(items: List<OrderItem>): BigDecimal {
        // Shipping fees follow the same rule, so a null fee adds nothing.
        return items.map { it.shippingFee ?: BigDecimal.ZERO }.fold(BigDecimal.ZERO) { sum, value -> sum + value }
    }

    fun hasBothFlaggedItems(items: List<DisplayItem>?): Boolean {
        // Lists with fewer than two entries return false before either check runs.
        if (items == null || items.size <= 1)  return false
        val hasPrintShipping = items.any { AppUtils.isPrintItem(it) }
        val hasSpecialItem = items.any { AppUtils.isGoodsItem(it) }
        return hasPrintShipping && hasSpecialItem
    }

    fun isPrintShippingOnly(items: List<DisplayItem>?): Boolean {
        // Needs a print item and a "printShippingFee" item, and no goods item; null gives false.
        if (items == null) return false
        val hasPrintShipping = items.any { AppUtils.isPrintItem(it) }
        val hasShippingFee = items.any { it.type == "printShippingFee" }
        val hasSpecialItem = items.any { AppUtils.isGoodsItem(it) }
        return hasPrintShipping && hasShippingFee && !hasSpecialItem
    }

    fun findDiscountItem(items: List<DisplayItem>?): DisplayItem? {
        return items?.firstOrNull { it.type == "discount" }
    }

    fun describeOrderItem(orderItem: OrderItem): String {
        val key = orderItem.productType?.name ?: ""
        // With product name "Mug" and type name "Large" this returns "Mug Large"; a missing type
        // name returns just the product name, or an empty string.
        return if (key.isNotEmpty()) {
            "${orderItem.productName} $key"
        } else {
            orderItem.productName ?: ""
        }
    }
}
