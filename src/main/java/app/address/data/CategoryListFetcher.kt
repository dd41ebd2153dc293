/*
 * Holds the ApiService as upstream, typed to produce a list of Category.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.Category

class CategoryListFetcher(val upstream: ApiService) : Converter<Unit, List<Category>>
