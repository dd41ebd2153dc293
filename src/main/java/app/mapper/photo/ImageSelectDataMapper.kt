/*
 * Builds an ImageSelectData from a stored ImageSelectDataEntity by copying the month start date,
 * the free and added counts and the whiteBorder value; it maps in that direction only.
 */
package app.mapper.photo

import app.mapper.EntityMapper

import co.velririx.albus.china.data.model.ImageSelectDataEntity
import co.velririx.albus.china.domain.model.photo.ImageSelectData

class ImageSelectDataMapper(): EntityMapper<ImageSelectDataEntity, ImageSelectData> {

    fun toDomain(entity: ImageSelectDataEntity): ImageSelectData {
        return ImageSelectData(
            monthFirstDate = entity.monthFirstDate,
            freeCount = entity.freeCount,
            addCount = entity.addCount,
            whiteBorder = entity.whiteBorder
        )
    }
}
