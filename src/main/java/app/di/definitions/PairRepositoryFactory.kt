/*
 * Koin definition that builds a PhotoPackSaver by combining a SyncStep and a PhotoPackSaver2, each
 * resolved by type with no qualifier.
 */
package app.di.definitions

import app.address.data.PhotoPackSaver
import app.address.data.PhotoPackSaver2
import app.address.data.SyncStep
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [PhotoPackSaver]
 */
internal object PairRepositoryFactory : Function2<Scope, DefinitionParameters, PhotoPackSaver> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PhotoPackSaver {
        val localDataSource = p1.get<SyncStep>(SyncStep::class, null, null)
        val networkDataSource = p1.get<PhotoPackSaver2>(PhotoPackSaver2::class, null, null)
        // SyncStep is passed first and PhotoPackSaver2 second, matching the PhotoPackSaver
        // constructor's positional order.
        return PhotoPackSaver(localDataSource, networkDataSource)
    }
}
