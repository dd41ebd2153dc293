/*
 * Creates a fresh client for each download, then collects the transfer flow and passes every event
 * to the caller's callback.
 */
package app.download.core

import app.download.DownloadEvent
import app.download.client.ClientFactory
import app.download.client.transfer.transfer
import io.ktor.client.HttpClient
import java.io.File

class FileDownloader(private val clientFactory: ClientFactory = ClientFactory()) : DownloadStep {
    /**
     * Holds the client from the latest download and stays null until download first runs.
     */
    var client: HttpClient? = null
        private set

    suspend fun download(request: String, file: File, callback: suspend (DownloadEvent) -> Unit) {
        client = clientFactory.create()
        val collector = DownloadCollector(callback)
        transfer(client!!, request, file).collect(collector)
    }
}
