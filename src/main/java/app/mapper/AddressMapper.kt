/*
 * Copies the seven address fields one to one between AddressEntity and Address, in both
 * directions, without changing any value. OrderItemMapper, OrderMapper and EstimationMapper each
 * hold an instance to convert the address nested in their own objects.
 */
package app.mapper

import co.velririx.albus.china.data.model.AddressEntity
import co.velririx.albus.china.domain.model.Address

class AddressMapper : EntityMapper<AddressEntity, Address> {

    fun toDomain(address: AddressEntity): Address {
        return Address(
            id = address.id,
            province = address.province,
            city = address.city,
            district = address.district,
            detail = address.detail,
            phoneNumber = address.phoneNumber,
            consignee = address.consignee
        )
    }

    fun toEntity(domain: Address): AddressEntity {
        return AddressEntity(
            id = domain.id,
            province = domain.province,
            city = domain.city,
            district = domain.district,
            detail = domain.detail,
            phoneNumber = domain.phoneNumber,
            consignee = domain.consignee
        )
    }
}
