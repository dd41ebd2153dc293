/*
 * Describes a banner by key and image URL; deadline and URL scheme default to null.
 */
package co.velririx.albus.china.domain.model

import java.util.Date

data class Banner(val key: String?, val imageURL: String?, val deadline: Date? = null, val urlScheme: String? = null)
