package app.data.converter

import java.math.BigDecimal

class DecimalConverter {

    /**
     * Null and any string that is not a number both become zero.
     */
    fun parseDecimal(value: String?): BigDecimal {
        return when {
            // Text that can't be read as a BigDecimal parses to null, which falls back to
            // zero.
            value != null -> value.toBigDecimalOrNull() ?: BigDecimal.ZERO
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
