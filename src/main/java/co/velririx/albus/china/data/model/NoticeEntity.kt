/*
 * Every field has a default; urlScheme and publishedAt may be null, and isRead starts false.
 */
package co.velririx.albus.china.data.model

import java.util.Date

data class NoticeEntity(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val urlScheme: String? = null,
    val publishedAt: Date? = null,
    val isRead: Boolean = false,
)
