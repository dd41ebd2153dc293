/*
 * Pairs a photo key with a hash; both must be passed, but either may be null.
 */
package co.velririx.albus.china.domain.model

data class Photo (
        val key: String?,
        val hash: String?,
)
