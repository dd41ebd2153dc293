/*
 * ServiceStatus holds service-wide settings: free prints, shipping fee, photo price and minimum
 * app version. Every field has a default, so ServiceStatus() builds with no arguments.
 */
package co.velririx.albus.china.domain.model

import java.math.BigDecimal

data class ServiceStatus(
    val id: Long = 0,
    val code: Int = 0,
    val defaultFreePrints: Int = 0,
    val shippingFee: BigDecimal? = BigDecimal.ZERO,
    val message: String? = "",
    val photoPrice: BigDecimal? = BigDecimal.ZERO,
    val canUseMap: Boolean = false,
    val minimumMajorVersion: Int = 0,
    val minimumMinorVersion: Int = 0,
    val timestamp: Long = 0,
    val supportStatus: Boolean = true,
    val supportAlertLabel: String? = null
)
