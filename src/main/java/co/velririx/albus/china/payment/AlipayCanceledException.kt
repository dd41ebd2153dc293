package co.velririx.albus.china.payment

import co.velririx.albus.china.exception.AlbusAppException

/**
 * Thrown when the user cancels in the Alipay cashier (result status 6001).
 */
class AlipayCanceledException : AlbusAppException()
