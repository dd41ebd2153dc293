/*
 * Converts selected gallery photos between SelectGalleryEntity and SelectGallery. File path, type,
 * size, crop rectangle, dates, cropped file path, S3 location values and rotation are copied
 * unchanged both ways.
 */
package app.mapper.photo

import app.mapper.EntityMapper

import co.velririx.albus.china.data.model.SelectGalleryEntity
import co.velririx.albus.china.domain.model.photo.SelectGallery

class SelectGalleryMapper() : EntityMapper<SelectGalleryEntity, SelectGallery>
{

    /**
     * The entity's monthFistDate feeds the domain's monthFirstDate; every other name matches. No
     * value is checked, so crop values outside width and height pass through as given.
     */
    fun toDomain(entity: SelectGalleryEntity): SelectGallery
    {
        return SelectGallery(
            filePath = entity.filePath,
            type = entity.type,
            width = entity.width,
            height = entity.height,
            cropX = entity.cropX,
            cropY = entity.cropY,
            cropWidth = entity.cropWidth,
            cropHeight = entity.cropHeight,
            addDate = entity.addDate,
            monthFirstDate = entity.monthFistDate,
            cropFilePath = entity.cropFilePath,
            s3FullFilePath = entity.s3FullFilePath,
            s3FileKey = entity.s3FileKey,
            s3ETag = entity.s3ETag,
            rotation = entity.rotation
        )
    }

    fun toEntity(gallery: SelectGallery): SelectGalleryEntity
    {
        return SelectGalleryEntity(
            filePath = gallery.filePath,
            type = gallery.type,
            width = gallery.width,
            height = gallery.height,
            cropX = gallery.cropX,
            cropY = gallery.cropY,
            cropWidth = gallery.cropWidth,
            cropHeight = gallery.cropHeight,
            addDate = gallery.addDate,
            monthFistDate = gallery.monthFirstDate,
            cropFilePath = gallery.cropFilePath,
            s3FullFilePath = gallery.s3FullFilePath,
            s3FileKey = gallery.s3FileKey,
            s3ETag = gallery.s3ETag,
            rotation = gallery.rotation
        )
    }
}
