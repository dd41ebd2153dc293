/*
 * Holds the ApiService as upstream, typed to map an Order to a Payment. Its body adds no members.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Order
import co.velririx.albus.china.domain.model.Payment

class OrderPaymentMapper(val upstream: ApiService) : Converter<Order, Payment> {
    
}
