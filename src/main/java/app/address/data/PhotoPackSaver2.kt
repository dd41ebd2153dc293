/*
 * Holds an ApiService and declares a Converter from PhotoPack to Unit.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackSaver2(val api: ApiService) : Converter<PhotoPack, Unit>
