/*
 * Carries no message or cause, so callers can tell this failure apart from others only by its
 * type.
 */
package co.velririx.albus.china.data.exception

class DownloadFailedException : AlbusDataException()
