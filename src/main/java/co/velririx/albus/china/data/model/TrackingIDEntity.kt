/*
 * Holds a tracking ID that may be null, as the nested payload of TrackingIDResponse.
 */
package co.velririx.albus.china.data.model

data class TrackingIDEntity(
    val trackingId: String?)
