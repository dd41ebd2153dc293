/*
 * Banner data; deadline and urlScheme default to null, and only urlScheme can change after
 * construction.
 */
package co.velririx.albus.china.data.model

import java.util.Date

data class BannerEntity(
    val key: String?,
    val imageURL: String?,
    val deadline: Date? = null,
    var urlScheme: String? = null,
)
