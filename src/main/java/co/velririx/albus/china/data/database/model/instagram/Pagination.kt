/*
 * Carries two optional strings, both null by default; generated equality compares both fields.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Pagination(
        var nextMaxId: String? = null,

        var nextUrl: String? = null
)
