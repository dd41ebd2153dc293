/*
 * Carries service status values such as shipping fee, photo price, free prints, minimum version
 * numbers, and map and support flags.
 */
package co.velririx.albus.china.data.model

import java.math.BigDecimal

/**
 * Every field has a default, so a no-argument instance is possible; supportStatus defaults to true
 * and the prices default to zero.
 */
data class ServiceStatusEntity(
    val id: Long = 0L,
    val code: Int = 0,
    val defaultFreePrints: Int = 0,
    val shippingFee: BigDecimal? = BigDecimal.ZERO,
    val message: String? = "",
    val photoPrice: BigDecimal? = BigDecimal.ZERO,
    val canUseMap: Boolean = false,
    val minimumMajorVersion: Int = 0,
    val minimumMinorVersion: Int = 0,
    val timestamp: Long = 0L,
    val supportStatus: Boolean = true,
    val supportAlertLabel: String? = null,
)
