/*
 * Wraps a single nullable share method string for a share event.
 */
package co.velririx.albus.china.data.model

data class ShareEventEntity(
    val shareMethod: String?,
)
