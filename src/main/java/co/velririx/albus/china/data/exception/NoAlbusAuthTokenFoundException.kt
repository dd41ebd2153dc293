/*
 * Has no message or cause, so it is told apart only by its type when caught.
 */
package co.velririx.albus.china.data.exception

class NoAlbusAuthTokenFoundException : AlbusDataException()
