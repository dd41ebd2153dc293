/*
 * Bundles six optional strings and an optional Counts; every field defaults to null, allowing
 * no-argument construction.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Data(
        var id: String? = null,

        var username: String? = null,

        var bio: String? = null,

        var website: String? = null,

        var profilePicture: String? = null,

        var fullName: String? = null,

        var counts: Counts? = null
)
