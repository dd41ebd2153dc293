/*
 * Koin definition that builds an EventSink whose upstream is the instance bound to the remote
 * repository string qualifier; the definition parameters are ignored.
 */
package app.di.definitions

import app.address.data.EventSink
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object AlbusRemoteCacheDefinition : Function2<Scope, a_2, EventSink> {
    override operator fun invoke(scope: Scope, parameter: a_2): EventSink = EventSink(
        upstream = scope.get(StringQualifier("INSTANCE_NAME_ALBUS_REMOTE_REPOSITORY"))
    )

}
