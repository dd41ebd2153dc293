/*
 * Koin definition function that builds an AlbusRepositoryImpl from the UserPrefs and AlbusApi
 * instances registered in the calling scope.
 */
package app.di.definitions

import app.session.UserPrefs
import app.albus.repository.AlbusRepositoryImpl
import co.velririx.albus.china.data.AlbusApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [AlbusRepositoryImpl]
 */
internal object ApiClientFactory : Function2<Scope, DefinitionParameters, AlbusRepositoryImpl> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters
    ): AlbusRepositoryImpl {
        // Constructor arguments are positional: UserPrefs first, then AlbusApi, both resolved with
        // no qualifier.
        return AlbusRepositoryImpl(
            p1.get<UserPrefs>(UserPrefs::class, null, null),
            p1.get<AlbusApi>(AlbusApi::class, null, null)
        )
    }
}
