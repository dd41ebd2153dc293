package app.di.definitions

import app.address.data.MeSaver
import app.address.data.MeSaver2
import app.address.data.ResetStep

/**
 * Provide [MeSaver]
 */
internal object ComboFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, MeSaver> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): MeSaver {
        val localResetStepSource = p1.a<ResetStep>(ResetStep::class, null, null)
        val networkAddressInfoSource = p1.a<MeSaver2>(MeSaver2::class, null, null)
        // MeSaver takes the ResetStep first and the MeSaver2 second, both requested without a
        // qualifier.
        return MeSaver(localResetStepSource, networkAddressInfoSource)
    }
}
