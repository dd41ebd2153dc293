/*
 * A data-layer exception with no message or cause, so callers tell it apart only by its type.
 */
package co.velririx.albus.china.data.exception

class NoCropFilePathSelectGalleryFoundException : AlbusDataException()
