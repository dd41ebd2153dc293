/*
 * Holds ApiEndpoints as store and declares a Converter from Unit to RecommendAlbum.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum

class RecommendAlbumLoader(val store: ApiEndpoints) : Converter<Unit, RecommendAlbum>
