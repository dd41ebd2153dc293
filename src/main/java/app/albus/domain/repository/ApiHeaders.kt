/*
 * Declares the suspending S3 transfers: uploading one selected photo with an UploadState result,
 * downloading an object or image into a file, and reading an ETag.
 */
package app.albus.domain.repository

import app.model.s3.UploadState
import co.velririx.albus.china.domain.model.photo.SelectGallery
import java.io.File

/**
 * Photo storage on S3: uploads the selected photos and downloads stored objects and images.
 */
interface ApiHeaders {

    suspend fun uploadPhoto(gallery: SelectGallery): UploadState<String>

    suspend fun downloadObject(key: String, file: File)

    suspend fun downloadBitmap(url: String, file: File)

    suspend fun fetchETag(key: String): String?
}
