/*
 * Koin definition that builds an S3Downloader from the scope's Context and AmazonS3Client plus a
 * bucket name read from string resources.
 */
package app.di.definitions

import android.content.Context
import app.helper.S3Downloader
import co.velririx.albus.china.R
import com.amazonaws.services.s3.AmazonS3Client
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Provide [S3Downloader]
 */
internal object S3StorageFactory : Function2<Scope, DefinitionParameters, S3Downloader> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): S3Downloader {
        // This Context comes from an ordinary typed lookup, while the bucket name below is read
        // through androidContext(), which requires an Android context to have been registered with
        // Koin.
        val appContext = p1.get<Context>(Context::class, null, null)
        val amazonClient = p1.get<AmazonS3Client>(AmazonS3Client::class, null, null)
        // The bucket name is the string resource s3_bucket_name, resolved against the current
        // configuration.
        val bucket = p1.androidContext().getString(R.string.s3_bucket_name)
        return S3Downloader(appContext, amazonClient, bucket)
    }
}
