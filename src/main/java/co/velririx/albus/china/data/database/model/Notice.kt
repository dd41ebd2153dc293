/*
 * Holds one notice's read flag, Text body and publishedAt string. link, categoryIconUrl and title
 * default to null, so callers may omit them.
 */
package co.velririx.albus.china.data.database.model

import co.velririx.albus.china.data.database.model.notice.Text

data class Notice(
        var id: Int,
        var isRead: Boolean,
        var text: Text?,
        var link: String? = null,
        var publishedAt: String?,
        var categoryIconUrl: String? = null,
        var title: String? = null

) {

}
