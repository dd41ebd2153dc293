/*
 * clearDraft casts repository to DataSourceFactoryImpl, takes the DAO from recommendAlbumDao() and
 * calls clear on it. A mismatched type throws ClassCastException.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.RecommendAlbumDao as RecommendAlbumDaoImpl
import app.repository.DataSourceFactoryImpl

class DraftClearer(val repository: ApiEndpoints) : Converter<Unit, Unit> {
    suspend fun clearDraft() {
        ((repository as DataSourceFactoryImpl).database.recommendAlbumDao() as RecommendAlbumDaoImpl).clear()
    }
}
