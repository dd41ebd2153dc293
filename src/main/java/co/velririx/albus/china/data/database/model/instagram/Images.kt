/*
 * Groups three optional Resolution values of the same type, each null unless assigned.
 */
package co.velririx.albus.china.data.database.model.instagram

data class Images(
        var lowResolution: Resolution? = null,

        var thumbnail: Resolution? = null,

        var standardResolution: Resolution? = null
)
