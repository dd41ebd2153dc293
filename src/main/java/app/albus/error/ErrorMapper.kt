/*
 * Converts a Retrofit HttpException with status 401 into an UnauthorizedException wrapping the
 * original. Every other exception is returned unchanged.
 */
package app.albus.error

import co.velririx.albus.china.data.exception.UnauthorizedException
import retrofit2.HttpException

class ErrorMapper {

    fun mapException(throwable: Exception): Throwable {
        when(throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    401 -> return UnauthorizedException(throwable)
                    else -> return throwable
                }
            }
            else -> return throwable
        }
    }
}
