/*
 * Koin definition that builds a GalleryTokenMapper whose source Koin resolves by its type from the
 * scope.
 */
package app.di.definitions

import app.address.data.GalleryTokenMapper
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ProductDataSourceDefinition : Function2<Scope, a_2, GalleryTokenMapper> {
    override operator fun invoke(scope: Scope, parameter: a_2): GalleryTokenMapper = GalleryTokenMapper(
        source = scope.get()
    )
}
