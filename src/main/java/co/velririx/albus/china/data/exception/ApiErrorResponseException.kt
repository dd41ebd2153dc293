/*
 * Turns an error body into an exception whose message is errors.message, or an empty string when
 * either is null.
 */
package co.velririx.albus.china.data.exception

import co.velririx.albus.china.data.model.error.ErrorBody

class ApiErrorResponseException(errorBody: ErrorBody) :
    AlbusDataException(errorBody.errors?.message ?: "")
