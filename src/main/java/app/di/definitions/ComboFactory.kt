/*
 * Koin definition that builds a MeSaver by combining a ResetStep and a MeSaver2, each resolved by
 * type from the calling scope.
 */
package app.di.definitions

import app.address.data.MeSaver
import app.address.data.MeSaver2
import app.address.data.ResetStep
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [MeSaver]
 */
internal object ComboFactory : Function2<Scope, DefinitionParameters, MeSaver> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MeSaver {
        val localResetStepSource = p1.get<ResetStep>(ResetStep::class, null, null)
        val networkAddressInfoSource = p1.get<MeSaver2>(MeSaver2::class, null, null)
        // ResetStep is passed first and MeSaver2 second; swapping them requires the MeSaver
        // constructor to change.
        return MeSaver(localResetStepSource, networkAddressInfoSource)
    }
}
