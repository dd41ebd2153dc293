/*
 * PhotoPackDao implements this; its findById returns null when no row has the id.
 */
package app.data.dao

import co.velririx.albus.china.data.model.PhotoPackEntity

/** Data access for the PhotoPack table. */
interface PhotoPackAccess {
    fun clear()
    fun insertPhotoPack(photoPack: PhotoPackEntity)
    fun findById(id: String): PhotoPackEntity?
}
