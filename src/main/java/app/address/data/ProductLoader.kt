/*
 * Holds an ApiService and declares a Converter from String to Product.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Product

class ProductLoader(val api: ApiService) : Converter<String, Product>
