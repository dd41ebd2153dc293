package app.download.client

import d.a.a.g.j.d_2
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.logging.ANDROID
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging

class ClientFactory {
    fun create(): HttpClient {
        // Every request and response is logged in full to the Android log.
        val config = HttpClientConfig<d_2>().apply {
            install(Logging) {
                logger = Logger.ANDROID
                level = LogLevel.ALL
            }
        }
        // The same engineConfig object is handed to both the config and the engine.
        val engineConfig = d_2()
        config.engineConfig(engineConfig)
        return HttpClient(d.a.a.g.j.a_2(engineConfig), config)
    }
}
