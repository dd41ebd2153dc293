/*
 * Clears the draft, then converts the album to an entity and inserts it through the Room DAO's
 * insertion adapter within one database transaction.
 */
package app.address.data

import app.data.dao.RecommendAlbumAccess as BaseRecommendAlbumDao
import app.data.dao.RecommendAlbumDao
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.data.model.RecommendAlbumEntity
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum

class RecommendAlbumSaver(
    private val repository: DraftClearer,
    private val publisher: RecommendAlbumPublisher,
) : Converter<RecommendAlbum, Unit> {
    override suspend fun invoke(data: RecommendAlbum) {
        // The draft is cleared before the insert, so if the insert later fails the draft stays
        // cleared.
        repository.clearDraft()
        val factory = publisher.store as DataSourceFactoryImpl
        val dao: BaseRecommendAlbumDao = factory.database.recommendAlbumDao()
        val entity: RecommendAlbumEntity = factory.recommendAlbumMapper.toEntity(data)
        // The DAO must be the RecommendAlbumDao implementation, whose db and insertionAdapter are
        // used directly below.
        val roomDao = dao as RecommendAlbumDao
        // Insert the entity inside a database transaction
        roomDao.db.assertNotSuspendingTransaction()
        roomDao.db.beginTransaction()
        try {
            roomDao.insertionAdapter.insert(entity)
            // Reached only if the insert returns normally; without this mark, endTransaction rolls
            // the insert back.
            roomDao.db.setTransactionSuccessful()
        } finally {
            roomDao.db.endTransaction()
        }
    }
}
