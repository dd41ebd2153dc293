/*
 * Holds a BigDecimal amount with an optional type, label and quantity; only amount has no default.
 */
package co.velririx.albus.china.domain.model

import java.math.BigDecimal

data class DisplayItem(val type: String? = null,
                       val label: String? = null,
                       val amount: BigDecimal?,
                       val quantity: Int? = null)
