/*
 * A marker exception that adds nothing to AlbusAppException and is distinguished only by its type.
 */
package co.velririx.albus.china.payment

import co.velririx.albus.china.exception.AlbusAppException

class NoAddressException : AlbusAppException()
