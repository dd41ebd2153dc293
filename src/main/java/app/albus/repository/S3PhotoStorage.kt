/*
 * Moves photo files between the app and S3 as suspending calls. uploadPhoto skips photos that
 * already have an S3 path; otherwise it names the object through the key generator and hands the
 * cropped file to startUpload, which attaches MD5 and length metadata before TransferUtility takes
 * over. downloadObject reads from a separate download bucket under a key prefix. Both suspend
 * until an UploadListener or DownloadListener resumes them from the transfer callbacks, while
 * downloadBitmap fetches an image over HTTP and saveBitmap stores it as JPEG.
 */
package app.albus.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.albus.domain.repository.ApiHeaders
import app.albus.error.ImageFileNameGenerator
import timber.log.Timber as Logger
import app.model.s3.UploadState
import co.velririx.albus.china.domain.model.photo.SelectGallery
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.GetObjectMetadataRequest
import com.amazonaws.services.s3.model.ObjectMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.commons.codec.binary.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.text.Charsets

/**
 * S3 object repository.
 */
class S3PhotoStorage(
    private val context: Context,
    val s3Client: AmazonS3Client,
    val uploadBucket: String,
    private val downloadBucket: String,
    private val keyPrefix: String,
    private val keyGenerator: ImageFileNameGenerator = ImageFileNameGenerator()
) : ApiHeaders {

    /**
     * S3のバケットに写真をアップロードする
     */
    override suspend fun uploadPhoto(gallery: SelectGallery): UploadState<String> {
        Logger.v("### uploading a photo started...")
        return suspendCancellableCoroutine { continuation ->
             // S3のパスが既にある画像の場合は、アップロードをskipする
            gallery.s3FullFilePath?.let {
                continuation.resume(UploadState.Idle)
            } ?: kotlin.run {
                // cropX, cropYが共に-1でない場合は、crop済みとしてファイル名を生成する
                val isCropped = gallery.cropX != -1 && gallery.cropY != -1
                // The photo counts as cropped only when both cropX and cropY differ from -1; for
                // example, cropX 40 with cropY -1 counts as not cropped. A null filePath reaches
                // the generator as an empty string.
                val key = keyGenerator.generateFileName(isCropped, gallery.monthFirstDate, gallery.filePath.orEmpty())
                val file = File(gallery.cropFilePath)
                try {
                    TransferNetworkLossHandler.getInstance(context)

                    // startUpload reads the whole file for the MD5 before the transfer starts, so
                    // a missing or unreadable file surfaces here as an exception rather than
                    // through the listener.
                    val observer = startUpload(file, key)
                    observer.setTransferListener(
                        UploadListener(
                            key,
                            continuation,
                            this,
                            gallery
                        )
                    )
                } catch (e: FileNotFoundException) {
                    // FileNotFoundException is caught before its superclass IOException, and both
                    // branches log and fail the suspended call the same way.
                    Logger.e(e)
                    continuation.resumeWithException(e)
                } catch (e: IOException) {
                    Logger.e(e)
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * S3のダウンロードバケットから単一のファイルをダウンロードする
     * この関数はコールバックが完了するまで中断されます
     */
    override suspend fun downloadObject(
        key: String,
        file: File
    ) {
        return suspendCancellableCoroutine { continuation ->
            TransferNetworkLossHandler.getInstance(context)
            val transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(context)
                .build()
            // Downloads read from downloadBucket under keyPrefix plus key, whereas uploads and
            // fetchETag use uploadBucket and the bare key.
            val observer = transferUtility.download(
                downloadBucket,
                "$keyPrefix$key",
                file
            )
            observer.setTransferListener(
                DownloadListener(
                    continuation
                )
            )
        }
    }

    @Throws(FileNotFoundException::class, IOException::class)
    fun startUpload(file: File, key: String): TransferObserver {
        val transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .context(context)
            .build()

        val metadata = ObjectMetadata()

        // md5チェックサムを設定する
        val inputStreamForMd5 = FileInputStream(file)
        try {
            // A missing MD5 provider is rethrown as an unchecked IllegalArgumentException, outside
            // the declared file exceptions.
            val instance: MessageDigest = try {
                MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalArgumentException(e)
            }

            val buffer = ByteArray(1024)

            // The loop reads 1024-byte chunks until read returns -1, so a 2500-byte file feeds the
            // digest 1024, 1024 and 452 bytes, and an empty file stops at once.
            var read: Int = inputStreamForMd5.read(buffer, 0, 1024)

            while (read > -1) {
                instance.update(buffer, 0, read)
                read = inputStreamForMd5.read(buffer, 0, 1024)
            }

            // The 16-byte digest becomes 24 Base64 characters, the form the Content-MD5 header
            // carries, so S3 can check the body it receives.
            val md5Hash = Base64.encodeBase64(instance.digest())
            val md5 = String(md5Hash, Charsets.UTF_8)

            Logger.v("### uploadAwsS3: file.length() ${file.length()}")

            // 画像ファイルのバイトサイズの情報を設定する
            metadata.setHeader("X-ALBUS-IMAGE-DATA-LENGTH", file.length())

            // Contents-Lengthヘッダー情報を設定する
            metadata.contentLength = file.length()
            // md5ヘッダー情報を設定する
            metadata.contentMD5 = md5
        } finally {
            // Errors from close are only logged, so they never replace an exception already thrown
            // from the try block.
            try {
                inputStreamForMd5.close()
            } catch (e: IOException) {
                Logger.e(e)
            }
        }
        // This returns as soon as the transfer is queued, and the outcome arrives later through
        // the listener the caller sets on the observer.
        return transferUtility.upload(
            uploadBucket,
            key,
            file,
            metadata
        )
    }

    /**
     * OkHttp で URL から Bitmap をダウンロードし、ファイルに保存します。
     *
     * @param url ダウンロードする Bitmap の希望画像の URL
     * @param file ダウンロードした画像を書き込むファイル
     */
    @Throws(IOException::class)
    override suspend fun downloadBitmap(url: String, file: File) {
        withContext(Dispatchers.IO) {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()
            okHttpClient.newCall(request).execute().use { response ->
                val inputStream = response.body?.byteStream()
                // A null body stream, or data that is not a decodable image, leaves decodeStream
                // with null, which becomes an IOException naming the URL.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                    ?: throw IOException("Failed to decode bitmap from $url")
                saveBitmap(bitmap = bitmap, file = file)
            }
        }
    }

    /**
     * S3 オブジェクトに関連付けられた ETag を返します。
     */
    @Throws(AmazonS3Exception::class)
    override suspend fun fetchETag(key: String): String? {
        try {
            // Metadata is read from uploadBucket with the key as given, and any failure is logged
            // and rethrown unchanged.
            val getObjectMetadataRequest = GetObjectMetadataRequest(uploadBucket, key)
            val objectMetadata = s3Client.getObjectMetadata(getObjectMetadataRequest)
            return objectMetadata.eTag
        } catch (e: Exception) {
            Logger.e(e)
            throw e
        }
    }

    /**
     * Bitmap を JPEG としてファイルに保存します。
     * @param bitmap Save する Bitmap オブジェクト
     * @param file 保存先のファイルパス
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap, file: File) {
        val fos = FileOutputStream(file)
        // The image is always re-encoded as JPEG at quality 100, whatever format the source had.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    }
}
