/*
 * Describes one product variant, with its color code and an optional thumbnail and stock status.
 */
package co.velririx.albus.china.data.model

data class ProductTypeEntity(
    val id: String,
    val name: String,
    val key: String,
    val priority: Int,
    val colorCode: String,
    var thumbnailURL: String? = null,
    val stockStatus: StockStatusEntity? = null
)
