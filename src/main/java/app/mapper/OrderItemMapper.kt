/*
 * Converts order items between OrderItemEntity and OrderItem in both directions. Fifteen flat
 * fields are copied unchanged, the nested product type goes through a ProductTypeMapper, and the
 * nested address goes through an AddressMapper. OrderMapper and EstimationMapper build on this
 * class, so a field change here also affects how orders and estimations are converted.
 */
package app.mapper

import co.velririx.albus.china.data.model.OrderItemEntity
import co.velririx.albus.china.domain.model.OrderItem

class OrderItemMapper(
    private val productTypeMapper: ProductTypeMapper = ProductTypeMapper(),
    private val addressMapper: AddressMapper = AddressMapper()
) : EntityMapper<OrderItemEntity, OrderItem> {

    /**
     * Each nested object is converted only when present, and a null product type or address stays
     * null. productTypeId and productTypeKey are copied from their own fields rather than read
     * from the nested product type, so nothing here keeps them in line with it.
     */
    fun toDomain(orderItem: OrderItemEntity): OrderItem {
        return OrderItem(
            id = orderItem.id,
            productName = orderItem.productName,
            productType = orderItem.productType?.let { productTypeMapper.toDomain(it) },
            address = orderItem.address?.let { addressMapper.toDomain(it) },
            price = orderItem.price,
            amount = orderItem.amount,
            quantity = orderItem.quantity,
            shippingFee = orderItem.shippingFee,
            shippingStatusLabel = orderItem.shippingStatusLabel,
            express = orderItem.express,
            logisticsNumber = orderItem.logisticsNumber,
            productTypeId = orderItem.productTypeId,
            productTypeKey = orderItem.productTypeKey,
            year = orderItem.year,
            month = orderItem.month,
            estimatedArrivalDateLabel = orderItem.estimatedArrivalDateLabel,
            trackingSiteUrl = orderItem.trackingSiteUrl,
        )
    }

    fun toEntity(domain: OrderItem): OrderItemEntity {
        return OrderItemEntity(
            id = domain.id,
            productName = domain.productName,
            productType = domain.productType?.let { productTypeMapper.toEntity(it) },
            address = domain.address?.let { addressMapper.toEntity(it) },
            price = domain.price,
            amount = domain.amount,
            quantity = domain.quantity,
            shippingFee = domain.shippingFee,
            shippingStatusLabel = domain.shippingStatusLabel,
            express = domain.express,
            logisticsNumber = domain.logisticsNumber,
            productTypeId = domain.productTypeId,
            productTypeKey = domain.productTypeKey,
            year = domain.year,
            month = domain.month,
            estimatedArrivalDateLabel = domain.estimatedArrivalDateLabel,
            trackingSiteUrl = domain.trackingSiteUrl,
        )
    }
}
