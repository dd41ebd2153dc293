package app.di.definitions

import app.helper.FileNameHelper
import i.a.a.v
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import p.b.c.l.a_2

object ConfigDefinition : Function2<Scope, a_2, FileNameHelper> {
    /**
     * Construction depends only on the scope; the parameter argument is ignored.
     */
    override operator fun invoke(scope: Scope, parameter: a_2): FileNameHelper = FileNameHelper(v.a(scope))
}
