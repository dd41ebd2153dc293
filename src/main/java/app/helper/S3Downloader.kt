/*
 * Streams one object from the configured bucket into a given local file and returns that same
 * file, which is overwritten.
 */
package app.helper

import android.content.Context
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GetObjectRequest
import java.io.File
import java.io.FileOutputStream

class S3Downloader(context: Context, private val s3Client: AmazonS3Client, private val bucketName: String) {

    fun download(key: String, file: File): File {
        val request = GetObjectRequest(bucketName, key)
        val s3Object = s3Client.getObject(request)
        val s3ObjectInputStream = s3Object.objectContent
        val outputStream = FileOutputStream(file)

        val buffer = ByteArray(1024)

        // Copies in 1 KB chunks until read returns -1. The finally block closes both streams even
        // if a read or write throws, and the exception still propagates.
        try {
            var length = s3ObjectInputStream.read(buffer)
            while (length != -1) {
                outputStream.write(buffer, 0, length)
                length = s3ObjectInputStream.read(buffer)
            }
        } finally {
            outputStream.close()
            s3ObjectInputStream.close()
        }

        return file
    }
}
