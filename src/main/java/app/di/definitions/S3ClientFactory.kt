/*
 * Koin definition building an AmazonS3Client from resolved credentials, the AP_NORTHEAST_1 region
 * and an endpoint taken from a string resource.
 */
package app.di.definitions

import co.velririx.albus.china.R
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.android.ext.koin.androidContext

object S3ClientFactory : Function2<Scope, DefinitionParameters, Any?> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AmazonS3Client {
        // The lookup key is the concrete BasicAWSCredentials class; the result is only widened to
        // AWSCredentials.
        val credentials: AWSCredentials = scope.get(BasicAWSCredentials::class, null, null) as AWSCredentials
        val region = Region.getRegion(Regions.AP_NORTHEAST_1)
        return AmazonS3Client(credentials, region).apply {
            // setEndpoint runs after construction, so this resource endpoint takes over from the
            // one the region would give.
            setEndpoint(scope.androidContext().getString(R.string.s3_endpoint))
        }
    }
}
