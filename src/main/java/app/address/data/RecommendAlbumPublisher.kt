/*
 * Declares a RecommendAlbum-to-Unit Converter whose public store is read directly by
 * RecommendAlbumSaver.
 */
package app.address.data

import app.albus.domain.repository.ApiEndpoints
import co.velririx.albus.china.domain.model.recommend.RecommendAlbum

class RecommendAlbumPublisher(
    val store: ApiEndpoints,
) : Converter<RecommendAlbum, Unit>
