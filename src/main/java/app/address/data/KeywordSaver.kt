/*
 * Passes the given keyword to the shop cart DAO's deleteWithKey and returns nothing.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import app.data.dao.ShopItemCartDaoImpl
import app.repository.DataSourceFactoryImpl

class KeywordSaver(
    private val store: ApiEndpoints,
) : Converter<String, Unit> {
    /**
     * Both casts throw ClassCastException unless the store and DAO are those implementations.
     */
    override suspend fun invoke(keyword: String) {
        ((store as DataSourceFactoryImpl).database.shopItemCartDao() as ShopItemCartDaoImpl).deleteWithKey(keyword)
    }
}
