/*
 * Holds an optional id, photo packs and banner; photoPacks defaults to an empty list.
 */
package co.velririx.albus.china.data.model

data class TopEntity(
        val id: Long? = null,
        val photoPacks: List<PhotoPackEntity>? = emptyList(),
        val banner: BannerEntity? = null
)
