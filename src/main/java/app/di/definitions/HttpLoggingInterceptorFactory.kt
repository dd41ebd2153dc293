package app.di.definitions

import kotlin.jvm.functions.Function2
import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingInterceptorFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2) = HttpLoggingInterceptor().apply {
        // The Level is looked up without a qualifier; with Level.NONE the interceptor logs
        // nothing.
        level = scope.a(HttpLoggingInterceptor.Level::class, null, null) as HttpLoggingInterceptor.Level
    }
}
