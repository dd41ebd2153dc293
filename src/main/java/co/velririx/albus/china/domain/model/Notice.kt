/*
 * Holds one notice with its text, optional URL scheme, publish date and read flag.
 */
package co.velririx.albus.china.domain.model

import java.util.Date

data class Notice(
        val id: String? = "",
        val title: String? = "",
        val description: String? = "",
        val urlScheme: String? = null,
        val publishedAt: Date? = null,
        val isRead: Boolean = false)
