package app.di.definitions

import co.velririx.albus.china.R
import com.amazonaws.auth.BasicAWSCredentials
import kotlin.jvm.functions.Function2

/**
 * Both values come from string resources; the access key goes first, the secret key second.
 */
object AwsCredentialsFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2): BasicAWSCredentials {
        return BasicAWSCredentials(
            i.a.a.v.a(scope).getString(R.string.s3_access_key),
            i.a.a.v.a(scope).getString(R.string.s3_secret_key)
        )
    }
}
