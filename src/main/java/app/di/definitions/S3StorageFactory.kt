package app.di.definitions

import android.content.Context
import app.helper.S3Downloader
import co.velririx.albus.china.R
import com.amazonaws.services.s3.AmazonS3Client
import i.a.a.androidContext

/**
 * Provide [S3Downloader]
 */
internal object S3StorageFactory : Function2<p.b.c.o.a_2, p.b.c.l.a_2, S3Downloader> {
    override fun invoke(p1: p.b.c.o.a_2, p2: p.b.c.l.a_2): S3Downloader {
        val appContext = p1.a<Context>(Context::class, null, null)
        val amazonClient = p1.a<AmazonS3Client>(AmazonS3Client::class, null, null)
        // The bucket name comes from the s3_bucket_name string resource, read through
        // androidContext() rather than the injected appContext.
        val bucket = p1.androidContext().getString(R.string.s3_bucket_name)
        return S3Downloader(appContext, amazonClient, bucket)
    }
}
