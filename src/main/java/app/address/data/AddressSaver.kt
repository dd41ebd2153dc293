/*
 * Replaces the stored address. saveAddress first calls clearAll on the LocalDataClearer, then maps
 * the Address to an entity and inserts it inside a database transaction. The clear runs before
 * that transaction, not inside it.
 */
package app.address.data

import app.data.dao.AddressDaoImpl
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.domain.model.Address

class AddressSaver(val upstream: LocalDataClearer, val next: AddressSaver2) : Converter<Address, Unit> {
    suspend fun saveAddress(address: Address) {
        upstream.clearAll()
        // The store is cast to DataSourceFactoryImpl to reach both the database and the address
        // mapper. Any other store type throws ClassCastException here.
        val factory = next.store as DataSourceFactoryImpl
        val addressDao = factory.database.addressDao()
        val entity = factory.addressMapper.toEntity(address)
        val dao = addressDao as AddressDaoImpl
        // insert the entity inside a database transaction
        dao.database.assertNotSuspendingTransaction()
        dao.database.beginTransaction()
        try {
            dao.insertionAdapter.insert(entity)
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    }
}
