package app.address.data

import app.data.dao.ShopItemCartDaoImpl
import app.albus.domain.repository.ApiEndpoints
import app.repository.DataSourceFactoryImpl
import co.velririx.albus.china.domain.model.store.cart.ShopItemCartData

class GetShopItemCarts (
    val repository: ApiEndpoints
) : UseCase<Unit, List<ShopItemCartData>> {

    suspend fun execute(): List<ShopItemCartData> {
        // Reads the stored cart items through the concrete local data source and maps them to the domain model.
        val dataSource = repository as DataSourceFactoryImpl
        return (dataSource.database.shopItemCartDao() as ShopItemCartDaoImpl).findAll()
            .map { dataSource.shopItemCartMapper.toDomain(it) }
    }
}
