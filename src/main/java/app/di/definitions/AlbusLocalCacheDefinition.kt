/*
 * Koin definition that builds a SyncStep whose upstream is the instance bound to the local
 * repository string qualifier; the definition parameters are ignored.
 */
package app.di.definitions

import app.address.data.SyncStep
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object AlbusLocalCacheDefinition : Function2<Scope, a_2, SyncStep> {
    override operator fun invoke(scope: Scope, parameter: a_2): SyncStep = SyncStep(
        upstream = scope.get(StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
    )

}
