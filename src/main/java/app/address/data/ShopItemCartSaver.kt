/*
 * Converts a cart item to its entity and inserts it with the DAO's insertion adapter inside one
 * Room transaction, committing only when the insert returns normally.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.ShopItemCartDao
import app.data.dao.ShopItemCartDaoImpl
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.data.model.store.cart.ShopItemCartDataEntity
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

class ShopItemCartSaver(
    private val store: ApiEndpoints,
) : Converter<ShopItemCartData, Unit> {
    override suspend fun invoke(data: ShopItemCartData) {
        val factory = store as DataSourceFactoryImpl
        val dao: ShopItemCartDao = factory.database.shopItemCartDao()
        val entity: ShopItemCartDataEntity = factory.shopItemCartMapper.toEntity(data)
        // Requires the ShopItemCartDaoImpl implementation, since its db and insertionAdapter
        // fields are used directly.
        val roomDao = dao as ShopItemCartDaoImpl
        // Insert the entity inside a database transaction
        roomDao.db.assertNotSuspendingTransaction()
        roomDao.db.beginTransaction()
        try {
            roomDao.insertionAdapter.insert(entity)
            roomDao.db.setTransactionSuccessful()
        } finally {
            // Runs even when insert throws, closing the transaction, and without
            // setTransactionSuccessful the insert is rolled back.
            roomDao.db.endTransaction()
        }
    }
}
