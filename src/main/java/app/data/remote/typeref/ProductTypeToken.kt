/*
 * Gson TypeToken subclass carrying ProductEntity's type for JSON parsing calls.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.ProductEntity
import com.google.gson.reflect.TypeToken

internal class ProductTypeToken : TypeToken<ProductEntity>()
