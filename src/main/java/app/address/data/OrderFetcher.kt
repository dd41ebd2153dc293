/*
 * Holds the ApiService as upstream, typed to produce an Order from a String.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Order

class OrderFetcher(val upstream: ApiService) :
    Converter<String, Order>
