/*
 * Builds a Ktor HttpClient on the Android engine that logs every request and response, with
 * headers and bodies, to the Android log.
 */
package app.download.client

import io.ktor.client.engine.android.AndroidClientEngine
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.logging.ANDROID
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging

class ClientFactory {
    /**
     * Each call makes a new client with its own engine instance.
     */
    fun create(): HttpClient {
        val config = HttpClientConfig<AndroidEngineConfig>().apply {
            install(Logging) {
                logger = Logger.ANDROID
                level = LogLevel.ALL
            }
        }
        // The engine runs with its default settings; the config has no engine block to apply.
        val engineConfig = AndroidEngineConfig()
        return HttpClient(AndroidClientEngine(engineConfig), config)
    }
}
