/*
 * Holds the ApiService as upstream, typed to produce a list of Order.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Order

class OrderListFetcher(val upstream: ApiService) : Converter<Unit, List<Order>>
