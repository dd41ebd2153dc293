/*
 * Holds an optional string and two optional integers, all null until assigned.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Resolution(
        var url: String? = null,

        var width: Int? = null,

        var height: Int? = null
)
