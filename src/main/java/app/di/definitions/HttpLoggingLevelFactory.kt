package app.di.definitions

import kotlin.jvm.functions.Function2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Returns NONE, so the logging interceptor built from this level logs nothing.
 */
object HttpLoggingLevelFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }
}
