package app.di.definitions

import co.velririx.albus.china.R
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import kotlin.jvm.functions.Function2

object S3ClientFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, Any?> {
    override fun invoke(scope: p.b.c.o.a_2, parameters: p.b.c.l.a_2): AmazonS3Client {
        // Requested as BasicAWSCredentials but held as the AWSCredentials interface the client
        // takes.
        val credentials: AWSCredentials = scope.a(BasicAWSCredentials::class, null, null) as AWSCredentials
        val region = Region.getRegion(Regions.AP_NORTHEAST_1)
        return AmazonS3Client(credentials, region).apply {
            // Set after construction, so this endpoint replaces the one the region would give.
            setEndpoint(i.a.a.v.a(scope).getString(R.string.s3_endpoint))
        }
    }
}
