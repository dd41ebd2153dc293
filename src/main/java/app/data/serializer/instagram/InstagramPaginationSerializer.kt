/*
 * Writes a single Pagination object to a JSON string with a new Gson on each call, declared
 * through InstagramPaginationType.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Pagination

import com.google.gson.Gson

class InstagramPaginationSerializer {
    fun serializePagination(pagination: Pagination): String {
        return Gson().toJson(pagination, InstagramPaginationType().type)
    }
}
