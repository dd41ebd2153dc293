/*
 * Serializes a notice Text to a JSON string with Gson.
 */
package app.notice.json

import co.velririx.albus.china.data.database.model.notice.Text
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NoticeJsonSerializer {

    fun toJson(text: Text): String {
        // The anonymous TypeToken subclass captures Text as the type Gson serializes against, and
        // a new Gson instance is created on each call.
        val type = object : TypeToken<Text>() {}.type
        return Gson().toJson(text, type)
    }
}
