/*
 * ProductType describes one variant of a product, with a colour code, an optional thumbnail and an
 * optional StockStatus; thumbnailURL is its only mutable field.
 */
package co.velririx.albus.china.domain.model

import java.io.Serializable

data class ProductType(
    val id: String?,
    val name: String?,
    val key: String?,
    val priority: Int,
    val colorCode: String?,
    var thumbnailURL: String? = null,
    val stockStatus: StockStatus? = null
) : Serializable {

    /**
     * The keys fall into two families: four combinations of white border and correction on or off,
     * and three colour options.
     */
    companion object {
        const val KEY_WHITE_BORDER_ON_CORRECTION_ON = ""
        const val KEY_WHITE_BORDER_ON_CORRECTION_OFF = ""
        const val KEY_WHITE_BORDER_OFF_CORRECTION_ON = ""
        const val KEY_WHITE_BORDER_OFF_CORRECTION_OFF = ""

        const val KEY_ALBUSBOOK_IVORY = ""
        const val KEY_ALBUSBOOK_ROSE = ""
        const val KEY_ALBUSBOOK_NATURAL = ""
    }
}
