/*
 * Subclassing TypeToken records PhotoPackEntity's type so that Gson can parse it.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.PhotoPackEntity
import com.google.gson.reflect.TypeToken

internal class PhotoPackTypeToken : TypeToken<PhotoPackEntity>()
