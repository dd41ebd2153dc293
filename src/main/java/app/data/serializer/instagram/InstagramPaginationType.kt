/*
 * Holds the Pagination type that Gson uses when writing pagination.
 */
package app.data.serializer.instagram

import co.velririx.albus.china.data.database.model.instagram.Pagination

import com.google.gson.reflect.TypeToken

class InstagramPaginationType: TypeToken<Pagination>()
