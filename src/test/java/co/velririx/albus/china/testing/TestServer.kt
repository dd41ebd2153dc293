/*
 * Keeps one AlbusServer for the whole JVM, started on first use, and signs users in over its HTTP
 * API. signIn runs the two SMS steps. It asks for a code, reads that code back from the server
 * object itself, then trades it for a session token and writes the token into the app's shared
 * preferences.
 */
package co.velririx.albus.china.testing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.AlbusServer

/**
 * The server stand-in, started once for the test JVM on the port the app's settings name
 * (`api_base_url`, `s3_endpoint`), and a shortcut to a signed-in user for tests of later steps.
 */
object TestServer {

    /**
     * lazy starts the server once, even if several threads read it first, and every later read
     * returns the same running server.
     */
    val server: AlbusServer by lazy { AlbusServer().start() }

    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    /**
     * Signs the phone number in at the server as the app's SMS sign-in does, and stores the
     * session token where the app keeps it. Returns the token.
     */
    fun signIn(phoneNumber: String, context: Context = ApplicationProvider.getApplicationContext()): String {
        post("users/sms/get_code", """{"phoneNumber":"$phoneNumber"}""")
        // !! fails when the server recorded no code for the number, e.g. when the first request
        // was refused.
        val code = server.smsCode(phoneNumber)!!
        val body = post("users/sms/auth_code", """{"phoneNumber":"$phoneNumber","authCode":"$code"}""")
        val token = JsonParser.parseString(body).asJsonObject["sessionToken"].asString
        // commit writes at once, so the token is stored before the caller opens a screen.
        context.getSharedPreferences("albus_china", Context.MODE_PRIVATE).edit()
            .putString("co.velririx.albus.china.KEY_ALBUS_AUTH_TOKEN", token).commit()
        return token
    }

    /**
     * The path is appended to baseUrl as is, so baseUrl must end with a slash; the whole body is
     * read and returned whatever the HTTP status.
     */
    private fun post(path: String, body: String): String =
        client.newCall(Request.Builder().url(server.baseUrl + path).post(body.toRequestBody(json)).build())
            .execute().use { it.body!!.string() }
}
