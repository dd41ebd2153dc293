/*
 * Wraps a cause; the message is cause.toString(), or null when no cause is given.
 */
package co.velririx.albus.china.data.exception

class UnauthorizedException(cause: Throwable?) : AlbusDataException(cause)
