/*
 * Pairs a nullable stock status value with a nullable label.
 */
package co.velririx.albus.china.data.model

data class StockStatusEntity(
    val status: String?,
    val statusLabel: String?,
)
