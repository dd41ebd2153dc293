/*
 * Address record in which only id is var and defaults to null, so it can be set after
 * construction; other fields must be passed.
 */
package co.velririx.albus.china.data.model

data class AddressEntity(
    var id: Long? = null,
    val province: String?,
    val city: String?,
    val district: String?,
    val detail: String?,
    val phoneNumber: String?,
    val consignee: String?,
)
