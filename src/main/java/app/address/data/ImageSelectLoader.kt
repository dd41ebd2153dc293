/*
 * Looks up the stored image-selection record for a month by its first-day timestamp and maps it to
 * the domain model, or returns null.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.ImageSelectDaoImpl
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.data.model.ImageSelectDataEntity
import co.velririx.albus.china.domain.model.photo.ImageSelectData

class ImageSelectLoader(
    private val store: ApiEndpoints,
) : Converter<Long, ImageSelectData?> {
    override suspend fun invoke(monthFirstDate: Long): ImageSelectData? {
        // The store must be a DataSourceFactoryImpl at runtime, or this cast throws
        // ClassCastException.
        val factory = store as DataSourceFactoryImpl
        val entity: ImageSelectDataEntity? =
            (factory.database.imageSelectDao() as ImageSelectDaoImpl).getByMonthFirstDate(monthFirstDate)
        // When no row matches, the mapper is never called and null is returned.
        return if (entity != null) factory.imageSelectMapper.toDomain(entity) else null
    }
}
