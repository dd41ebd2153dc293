/*
 * Holds one recommended album's identifiers, display text, colors, thumbnail link, priority and
 * stock status as mutable properties, and renders them through a hand-written toString.
 */
package co.velririx.albus.china.domain.model.recommend

import co.velririx.albus.china.domain.model.StockStatus

/**
 * Equality, hashing and copy come from all nine constructor properties; priority is the only one
 * that cannot be null.
 */
data class RecommendAlbum (
    var id: String?,
    var name: String?,
    var key: String?,
    var priority: Int,
    var colorCode: String?,
    var thumbnailURL: String?,
    var stockStatus: StockStatus?,
    var title: String?,
    var color: String?
) {
    // No closing parenthesis follows color
    override fun toString(): String =
        "RecommendAlbum(id=" + id + ", name=" + name + ", key=" + key + ", priority=" + priority +
            ", colorCode=" + colorCode + ", thumbnailURL=" + thumbnailURL + ", stockStatus=" + stockStatus +
            ", title=" + title + ", color=" + color + ""
}
