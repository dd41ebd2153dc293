/*
 * Takes an ApiService parameter, not kept as a property, as a Unit-to-PhotoPack Converter.
 */
package app.address.data

import app.albus.domain.repository.ApiService
import co.velririx.albus.china.domain.model.PhotoPack

class PhotoPackProvider(api: ApiService) : Converter<Unit, PhotoPack>
