/*
 * Base data-layer exception whose four constructors forward any message and cause unchanged to
 * Exception.
 */
package co.velririx.albus.china.data.exception

/**
 * Declared open so that the other data-layer exceptions can extend it.
 */
open class AlbusDataException : Exception {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(
        message: String?,
        cause: Throwable?
    ) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
