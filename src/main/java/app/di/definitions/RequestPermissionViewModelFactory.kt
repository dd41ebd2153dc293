package app.di.definitions

import app.main.RequestPermissionViewModel
import kotlin.jvm.functions.Function2

/**
 * Builds RequestPermissionViewModel with no constructor arguments and ignores the scope and
 * parameters.
 */
object RequestPermissionViewModelFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = RequestPermissionViewModel()
}
