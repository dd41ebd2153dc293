/*
 * Defines the order detail row and the static factories that build each kind of row from order
 * data. Factories pass label and value by position, which the adapter shows in its label and value
 * views. Missing texts become empty strings and missing amounts are formatted as zero, so no row
 * shows null. The seconds overload multiplies by 1000L, so the millisecond value is computed as a
 * Long and cannot overflow Int.
 */
package app.chat.state.share

import android.content.Context
import app.util.AppUtils
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.Address
import co.velririx.albus.china.domain.model.OrderItem
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date

/**
 * One row of an order's detail list, as OrderDetailAdapter shows it. [type] picks the row layout;
 * the other fields are the texts that layout shows.
 */
class OrderDetailItem(
    val type: Type,
    val label: String? = null,
    val value: String? = null,
    val count: String? = null,
    val imageUrls: List<String> = emptyList(),
    val trackingUrl: String? = null,
    val logisticsNumber: String? = null
) {

    /**
     * Each constant's ordinal serves as OrderDetailAdapter's view type.
     */
    enum class Type {
        /** The pack's first photos, with the number of the others; a tap opens all photos. */
        JACKET,
        /** The share row under the photos. */
        SHARE,
        /** A label and a value, or a section title, or with neither just a dividing line. */
        LABEL,
        /** A price line: label, optional count and amount. */
        PRICE,
        /** An ordered item with its logistics number; a tap copies the number. */
        TRACKING,
        /** The delivery address. */
        ADDRESS
    }

    companion object {

        /**
         * restCount is stored as value and shown only when non-empty; the adapter shows at most
         * four of imageUrls.
         */
        @JvmStatic
        fun jacket(imageUrls: List<String>, restCount: String) =
            OrderDetailItem(Type.JACKET, value = restCount, imageUrls = imageUrls)

        @JvmStatic
        fun jacketFooter() = OrderDetailItem(Type.SHARE)

        /**
         * Label and value are both null, so the adapter shows both as empty texts.
         */
        @JvmStatic
        fun divider() = OrderDetailItem(Type.LABEL)

        /**
         * A null date gives an empty value; otherwise the date is formatted in the default
         * locale's medium style.
         */
        @JvmStatic
        fun orderDate(context: Context, orderedAt: Date?) = OrderDetailItem(
            Type.LABEL,
            context.getString(R.string.order_detail_ordered_at),
            orderedAt?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: ""
        )

        /**
         * The same row from the order time in whole seconds since the epoch.
         */
        @JvmStatic
        fun orderDate(context: Context, orderedAtInSec: Int) =
            orderDate(context, Date(orderedAtInSec * 1000L))

        /**
         * A null total is formatted as zero rather than left blank.
         */
        @JvmStatic
        fun totalPrice(context: Context, total: BigDecimal?) = OrderDetailItem(
            Type.LABEL,
            context.getString(R.string.order_detail_total),
            AppUtils.formatPrice(context, total ?: BigDecimal.ZERO)
        )

        /**
         * The prints' price; white-border prints are labelled as such.
         */
        @JvmStatic
        fun productPrice(context: Context, price: BigDecimal?, whiteBorder: Boolean) = OrderDetailItem(
            Type.PRICE,
            context.getString(
                if (whiteBorder) R.string.order_detail_print_white_border else R.string.order_detail_print
            ),
            AppUtils.formatPrice(context, price ?: BigDecimal.ZERO)
        )

        /**
         * Leaves count null, so the count view shows empty.
         */
        @JvmStatic
        fun shippingFee(context: Context, fee: BigDecimal?) = OrderDetailItem(
            Type.PRICE,
            context.getString(R.string.order_detail_shipping_fee),
            AppUtils.formatPrice(context, fee ?: BigDecimal.ZERO)
        )

        /**
         * The option's name is the label; a null name gives an empty label.
         */
        @JvmStatic
        fun optionPrice(context: Context, name: String?, price: BigDecimal?) = OrderDetailItem(
            Type.PRICE,
            name ?: "",
            AppUtils.formatPrice(context, price ?: BigDecimal.ZERO)
        )

        /**
         * Title only; value stays null and shows as empty.
         */
        @JvmStatic
        fun paymentMethod(context: Context) =
            OrderDetailItem(Type.LABEL, context.getString(R.string.order_detail_payment_method))

        /**
         * Title only, placed before the shipment rows.
         */
        @JvmStatic
        fun shipmentHeader(context: Context) =
            OrderDetailItem(Type.LABEL, context.getString(R.string.order_detail_shipment))

        /**
         * The item's name and shipping status, with its logistics number once it has shipped. A
         * null item gives an empty row.
         */
        @JvmStatic
        fun shipment(orderItem: OrderItem?) = OrderDetailItem(
            Type.TRACKING,
            orderItem?.let { j.z.AppUtils.getOrderItemName(it) } ?: "",
            orderItem?.shippingStatusLabel ?: "",
            trackingUrl = orderItem?.trackingSiteUrl,
            logisticsNumber = orderItem?.logisticsNumber
        )

        /**
         * A null address gives an empty value.
         */
        @JvmStatic
        fun address(context: Context, address: Address?) = OrderDetailItem(
            Type.ADDRESS,
            context.getString(R.string.order_detail_address),
            address?.let {
                // Null or empty lines are dropped before joining, so an address without a phone
                // number gives two lines, not three.
                listOf(it.consignee, it.phoneNumber, j.z.AppUtils.getFullAddress(it))
                    .filterNot { line -> line.isNullOrEmpty() }
                    .joinToString("\n")
            } ?: ""
        )

        /**
         * Title only; value stays null and shows as empty.
         */
        @JvmStatic
        fun note(context: Context) =
            OrderDetailItem(Type.LABEL, context.getString(R.string.order_detail_note))
    }
}
