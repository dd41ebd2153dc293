/*
 * Declares single and batch inserts, getAll, findAll, getCount, deleteAll, and list lookups by a
 * nullable path or by a Long monthFistDate.
 */
package app.data.dao

import co.velririx.albus.china.data.model.SelectGalleryEntity

/** Data access for the SelectGallery table. */
interface SelectGalleryDao {
    fun insert(selectGalleryEntity: SelectGalleryEntity)
    fun deleteAll()
    fun getAll(): List<SelectGalleryEntity>
    fun getCount(): Int
    fun getByPath(path: String?): List<SelectGalleryEntity>
    fun getByMonthFistDate(monthFistDate: Long): List<SelectGalleryEntity>
    fun insertAll(selectGalleryEntities: List<SelectGalleryEntity>)
    fun findAll(): List<SelectGalleryEntity>
}
