/*
 * Bundles an optional id, a list of photo packs that defaults to empty, and a banner.
 */
package co.velririx.albus.china.domain.model

data class Top(
    val id: Long? = null,
    val photoPacks: List<PhotoPack>? = listOf(),
    val banner: Banner? = null
)
