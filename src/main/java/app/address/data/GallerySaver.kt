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
        dao.db.b()
        dao.db.c()
        try {
            val adapter = dao.galleryAdapter
            val statement = adapter.a()
            try {
                adapter.a(statement, entity)
            } catch (e: Throwable) {
                // On failure the statement goes back to the adapter before the exception is
                // rethrown.
                adapter.a(statement)
                throw e
            }
            // Throws ClassCastException if the statement is of another type.
            val frameworkStatement = statement as j.x.a.g.f
            try {
                frameworkStatement.a()
            } catch (e: Throwable) {
                adapter.a(statement)
                throw e
            }
            // release the cached statement
            if (frameworkStatement === adapter.c) {
                // Identity check: the flag is reset only for the adapter's own cached statement.
                adapter.a_5.set(false)
            }
            // Reached only when both statement steps succeed; the finally call always runs.
            dao.db.m()
        } finally {
            dao.db.e()
        }
    }
}
