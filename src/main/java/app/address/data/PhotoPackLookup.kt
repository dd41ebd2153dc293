/*
 * Holds an ApiService and declares a Converter from String to PhotoPack.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackLookup(val api: ApiService) : Converter<String, PhotoPack>
