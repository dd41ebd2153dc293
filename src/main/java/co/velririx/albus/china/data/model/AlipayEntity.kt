/*
 * Holds one nullable sign string with no default, so callers must pass it, even if it is null.
 */
package co.velririx.albus.china.data.model

data class AlipayEntity(
    val sign: String?
)
