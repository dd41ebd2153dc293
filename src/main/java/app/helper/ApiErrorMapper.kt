/*
 * Turns a Retrofit HttpException into an ApiErrorResponseException by reading its error body as
 * text and parsing it; returns null when the parser finds no error.
 */
package app.helper

import app.albus.error.ErrorParser
import co.velririx.albus.china.data.exception.ApiErrorResponseException
import retrofit2.HttpException

class ApiErrorMapper(private val errorParser: ErrorParser) {
    fun toApiException(e: HttpException): ApiErrorResponseException? {
        val errorJson = e.response()?.errorBody()?.string() ?: "" // keep empty on null
        val apiError = errorParser.parseErrorBody(errorJson)
        return apiError?.let { ApiErrorResponseException(it) }
    }
}
