package app.address.data

import app.data.dao.SelectGalleryDaoImpl
import app.albus.domain.repository.ApiEndpoints
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.domain.model.photo.SelectGallery

class GetSelectGalleries (
    val repository: ApiEndpoints
) : UseCase<Unit, List<SelectGallery>> {

    suspend fun execute(): List<SelectGallery> {
        // Reads the stored galleries through the concrete local data source and maps them to the domain model.
        val dataSource = repository as DataSourceFactoryImpl
        return (dataSource.database.selectGalleryDao() as SelectGalleryDaoImpl).findAll()
            .map { dataSource.selectGalleryMapper.toDomain(it) }
    }
}
