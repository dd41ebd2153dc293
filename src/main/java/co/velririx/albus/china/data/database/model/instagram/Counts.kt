/*
 * Holds three optional integer counts, each null rather than zero until set.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Counts(
        var media: Int? = null,

        var followedBy: Int? = null,

        var follows: Int? = null
)
