/*
 * Keeps the given cause; the message becomes cause.toString(), or null when cause is null.
 */
package co.velririx.albus.china.data.exception

class NotAcceptableException(cause: Throwable?) : AlbusDataException(cause)
