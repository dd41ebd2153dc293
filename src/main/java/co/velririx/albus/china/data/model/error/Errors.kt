/*
 * Stores an error code, numeric status and message, all mutable and defaulting to null.
 */
package co.velririx.albus.china.data.model.error

data class Errors (var code: String? = null, var status: Int? = null, var message: String? = null)
