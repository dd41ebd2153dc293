/*
 * Koin definition that builds an ApiErrorMapper from the ErrorParser in the scope.
 */
package app.di.definitions

import app.helper.ApiErrorMapper
import app.albus.error.ErrorParser
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [ApiErrorMapper]
 */
internal object NetworkSourceFactory : Function2<Scope, DefinitionParameters, ApiErrorMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ApiErrorMapper {
        // This lookup resolves whichever ErrorParser definition is registered, such as one made by
        // ApiWrapperFactory.
        val errorParser = p1.get<ErrorParser>(ErrorParser::class, null, null)
        return ApiErrorMapper(errorParser)
    }
}
