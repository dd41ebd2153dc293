/*
 * Use case that turns an Estimation into an Order by handing it straight to the repository's
 * createOrder.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Estimation
import co.velririx.albus.china.domain.model.Order

class EstimateOrder(
    val repository: ApiService
) : UseCase<Estimation, Order> {

    suspend fun execute(estimation: Estimation): Order = repository.createOrder(estimation)
}
