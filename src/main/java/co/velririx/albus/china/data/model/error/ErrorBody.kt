/*
 * Wraps a nullable Errors object that carries a code, status and message.
 */
package co.velririx.albus.china.data.model.error

data class ErrorBody(
    val errors: Errors?
)
