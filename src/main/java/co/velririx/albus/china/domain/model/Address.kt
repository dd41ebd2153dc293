/*
 * Holds a delivery address with consignee and phone number; implementing Serializable lets Java
 * object serialization write it.
 */
package co.velririx.albus.china.domain.model

import java.io.Serializable

/**
 * id defaults to null, so callers may omit it.
 */
data class Address(val id: Long? = null,
                   val province: String?,
                   val city: String?,
                   val district: String?,
                   val detail: String?,
                   val phoneNumber: String?,
                   val consignee: String?) : Serializable
