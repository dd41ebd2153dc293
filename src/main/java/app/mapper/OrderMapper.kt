/*
 * Converts orders between OrderEntity and Order in both directions, using an AddressMapper for the
 * address and an OrderItemMapper for each item. The other seven fields, including displayItems,
 * are copied without conversion.
 */
package app.mapper

import co.velririx.albus.china.data.model.OrderEntity
import co.velririx.albus.china.domain.model.Order

class OrderMapper(
    private val addressMapper: AddressMapper = AddressMapper(),
    private val orderItemMapper: OrderItemMapper = OrderItemMapper()
) : EntityMapper<OrderEntity, Order> {

    /**
     * A null address or item list stays null, and an empty item list maps to an empty one.
     * totalAmount is copied as is, not recomputed from the items, and toEntity follows the same
     * rules in reverse.
     */
    fun toDomain(order: OrderEntity): Order {
        return Order(
            id = order.id,
            address = order.address?.let { addressMapper.toDomain(it) },
            orderItems = order.orderItems?.map { orderItemMapper.toDomain(it) },
            orderedAt = order.orderedAt,
            paymentStatus = order.paymentStatus,
            photoPackId = order.photoPackId,
            paymentType = order.paymentType,
            displayItems = order.displayItems,
            totalAmount = order.totalAmount
        )
    }

    fun toEntity(domain: Order): OrderEntity {
        return OrderEntity(
            id = domain.id,
            address = domain.address?.let { addressMapper.toEntity(it) },
            orderItems = domain.orderItems?.map { orderItemMapper.toEntity(it) },
            orderedAt = domain.orderedAt,
            paymentStatus = domain.paymentStatus,
            photoPackId = domain.photoPackId,
            paymentType = domain.paymentType,
            displayItems = domain.displayItems,
            totalAmount = domain.totalAmount
        )
    }
}
