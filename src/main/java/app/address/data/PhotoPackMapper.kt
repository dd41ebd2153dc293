/*
 * Holds the ApiService as upstream, typed to map a PhotoPack to a PhotoPack.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackMapper(val upstream: ApiService) : Converter<PhotoPack, PhotoPack>
