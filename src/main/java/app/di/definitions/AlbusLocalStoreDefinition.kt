/*
 * Koin definition that builds a PhotoPackSaver2 whose api is the instance bound to the local
 * repository string qualifier; the definition parameters are ignored.
 */
package app.di.definitions

import app.address.data.PhotoPackSaver2
import kotlin.jvm.functions.Function2
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object AlbusLocalStoreDefinition : Function2<Scope, a_2, PhotoPackSaver2> {
    override operator fun invoke(scope: Scope, parameter: a_2): PhotoPackSaver2 = PhotoPackSaver2(
        api = scope.get(StringQualifier("INSTANCE_NAME_ALBUS_LOCAL_REPOSITORY"))
    )

}
