/*
 * Koin definition that builds a DeviceTokenSaver whose source is the instance bound to the
 * application local repository string qualifier; the definition parameters are ignored.
 */
package app.di.definitions

import app.address.data.DeviceTokenSaver
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object ApplicationLocalRepositoryDefinition : Function2<Scope, a_2, DeviceTokenSaver> {
    override operator fun invoke(
        scope: Scope,
        parameter: a_2
    ): DeviceTokenSaver = DeviceTokenSaver(
        source = scope.get(StringQualifier("INSTANCE_NAME_APPLICATION_LOCAL_REPOSITORY"))
    )
}
