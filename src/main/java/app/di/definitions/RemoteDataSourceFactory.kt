/*
 * Koin definition that builds a RegisterDeviceToken from the ApiService registered under the
 * remote-repository string qualifier.
 */
package app.di.definitions

import app.albus.domain.repository.ApiService
import app.address.data.RegisterDeviceToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier

/**
 * Provide [RegisterDeviceToken]
 */
internal object RemoteDataSourceFactory :
    Function2<Scope, DefinitionParameters, RegisterDeviceToken> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RegisterDeviceToken {
        // The qualifier is compared as a plain string, so it must match the name used where the
        // remote ApiService is declared.
        val apiService = p1.get<ApiService>(
            ApiService::class,
            StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"),
            null
        )
        return RegisterDeviceToken(apiService)
    }
}
