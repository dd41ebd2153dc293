package co.velririx.albus.china.exception

/**
 * Base of the app's own exceptions, as AlbusDataException is of the data layer's.
 */
open class AlbusAppException : Exception()
