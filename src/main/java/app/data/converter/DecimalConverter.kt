package app.data.converter

import j.z.AppUtils

import java.math.BigDecimal

class DecimalConverter {

    /**
     * Null and any string that fails the check both become zero.
     */
    fun parseDecimal(value: String?): BigDecimal {
        return when {
            // The BigDecimal constructor throws on text it can't read, so the check must run
            // first.
            value != null && AppUtils.isAllDigits(value) -> BigDecimal(value)
            else -> BigDecimal.ZERO
        }
    }

    fun formatDecimal(decimal: BigDecimal?): String {
        return when(decimal) {
            // Null is written as "0", which parseDecimal reads back as zero.
            null -> "0"
            else -> decimal.toString()
        }
    }
}
