/*
 * Koin definition creating BasicAWSCredentials from two string resources, the access key and the
 * secret key, read through the Android context; S3ClientFactory resolves this type to build its
 * client.
 */
package app.di.definitions

import co.velririx.albus.china.R
import com.amazonaws.auth.BasicAWSCredentials
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext

object AwsCredentialsFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BasicAWSCredentials {
        return BasicAWSCredentials(
            scope.androidContext().getString(R.string.s3_access_key),
            scope.androidContext().getString(R.string.s3_secret_key)
        )
    }
}
