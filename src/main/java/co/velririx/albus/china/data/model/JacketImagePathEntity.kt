/*
 * Wraps one jacket image path string, which has no default.
 */
package co.velririx.albus.china.data.model

data class JacketImagePathEntity(
    val jacketImagePath: String
)
