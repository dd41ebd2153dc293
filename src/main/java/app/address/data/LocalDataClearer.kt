/*
 * clearAll calls deleteAll on the address DAO, which it reaches by casting repository to
 * DataSourceFactoryImpl. AddressSaver runs it before each insert.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.AddressDaoImpl
import app.repository.DataSourceFactoryImpl

class LocalDataClearer(val repository: ApiEndpoints) : Converter<Unit, Unit> {
    suspend fun clearAll() {
        ((repository as DataSourceFactoryImpl).database.addressDao() as AddressDaoImpl).deleteAll()
    }
}
