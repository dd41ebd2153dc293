/*
 * Downloads an image from a URL into a local file by passing both to
 * S3PhotoStorage.downloadBitmap.
 */
package app.address.data

import app.albus.domain.repository.ApiHeaders
import app.albus.repository.S3PhotoStorage
import java.io.File

class ImageDownloader(
    private val writer: ApiHeaders,
) : Converter<ImageDownloader.ImageInput, Unit> {

    data class ImageInput(
        val imageUrl: String,
        val destination: File,
    ) {
        override fun toString(): String = "Input(imageUrl=$imageUrl, dest=$destination)"
    }

    /**
     * The writer must be an S3PhotoStorage at runtime, or this cast throws ClassCastException.
     */
    override suspend fun invoke(input: ImageInput) {
        (writer as S3PhotoStorage).downloadBitmap(input.imageUrl, input.destination)
    }
}
