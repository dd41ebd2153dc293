/*
 * Repeats ProductTypeEntity's fields and adds a title and color; every field is mutable, and
 * thumbnail and stock status may be null.
 */
package co.velririx.albus.china.data.model

data class RecommendAlbumEntity (
    var id: String,
    var name: String,
    var key: String,
    var priority: Int,
    var colorCode: String,
    var thumbnailURL: String?,
    var stockStatus: StockStatusEntity?,
    var title: String,
    var color: String
)
