/*
 * RecommendAlbumDao implements this: getAll sorts by priority, and getRecommendAlbum returns one
 * row or null.
 */
package app.data.dao

import co.velririx.albus.china.data.model.RecommendAlbumEntity

/** Data access for the RecommendAlbum table. */
interface RecommendAlbumAccess {
    fun clear()
    fun getAll(): List<RecommendAlbumEntity>
    fun getRecommendAlbum(): RecommendAlbumEntity?
}
