package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.SelectGalleryDaoImpl
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.domain.model.photo.SelectGallery

class GallerySaver(val source: ApiEndpoints) : Converter<SelectGallery, Unit> {
    suspend fun saveGallery(gallery: SelectGallery) {
        // Throws ClassCastException unless source is a DataSourceFactoryImpl.
        val factory = source as DataSourceFactoryImpl
        val galleryDao = factory.database.selectGalleryDao()
        val entity = factory.selectGalleryMapper.toEntity(gallery)
        val dao = galleryDao as SelectGalleryDaoImpl
        // write the entity through the shared statement inside a database transaction
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            val adapter = dao.galleryAdapter
            // handle acquires the shared statement, binds the entity, runs the update and hands
            // the statement back to the adapter, on failure too.
            adapter.handle(entity)
            // Reached only when the update succeeds; the finally call always runs.
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
