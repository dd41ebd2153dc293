/*
 * Builds an EstimationEntity from a domain Estimation, converting each order item with an
 * OrderItemMapper and the address with an AddressMapper.
 */
package app.mapper

import co.velririx.albus.china.data.model.EstimationEntity
import co.velririx.albus.china.domain.model.Estimation

class EstimationMapper(
    private val orderItemMapper: OrderItemMapper = OrderItemMapper(),
    private val addressMapper: AddressMapper = AddressMapper()
) : EntityMapper<EstimationEntity, Estimation> {

    fun toEntity(estimation: Estimation): EstimationEntity {
        return EstimationEntity(
            orderItems = estimation.orderItems.orEmpty().map { orderItemMapper.toEntity(it) },
            address = addressMapper.toEntity(estimation.address!!)
        )
    }

}
