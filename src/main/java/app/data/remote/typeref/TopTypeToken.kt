/*
 * Gson TypeToken subclass that keeps TopEntity's type available for parsing.
 */
package app.data.remote.typeref

import co.velririx.albus.china.data.model.TopEntity
import com.google.gson.reflect.TypeToken

internal class TopTypeToken : TypeToken<TopEntity>()
