/*
 * Sends a GET and buffers the whole body in memory, emitting Progress after each chunk. The file
 * is written and Completed emitted only for a 2xx status with every declared byte received;
 * otherwise Failed is emitted and the file is left untouched. The request runs only when the
 * returned flow is collected.
 */
package app.download.client.transfer

import app.download.DownloadEvent
import co.velririx.albus.china.appupdate.exception.DownloadFailedException
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.close
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.ByteArrayOutputStream
import java.io.File

private val StatusCodeRange = 200..299

suspend fun transfer(client: HttpClient, request: String, file: File): Flow<DownloadEvent> = flow {
    val response = client.request<HttpResponse> {
        url.takeFrom(request)
        method = HttpMethod.Get
    }
    val declaredLength = response.headers[HttpHeaders.ContentLength]?.toLongOrNull()
    // A missing, unparsable or negative length, or one above Int range, fails before any body is
    // read.
    if (declaredLength == null || declaredLength < 0 || declaredLength > Int.MAX_VALUE) {
        response.close()
        emit(DownloadEvent.Failed(DownloadFailedException()))
        return@flow
    }
    val contentLength = declaredLength.toInt()
    val body = ByteArrayOutputStream()
    val chunk = ByteArray(DEFAULT_BUFFER_SIZE)
    var offset = 0
    val incoming = response.content
    // Reads the body into the buffer, reporting progress after each chunk.
    while (offset < contentLength) {
        // The read is capped at the bytes still owed. For 10000 bytes it reads 8192 (Progress 82),
        // then 1808 (Progress 100).
        val count = incoming.readAvailable(chunk, 0, minOf(chunk.size, contentLength - offset))
        // An early end of the body leaves offset short, so the check below fails.
        if (count <= 0) {
            break
        }
        body.write(chunk, 0, count)
        offset += count
        emit(DownloadEvent.Progress(PercentCalculator.percent(offset, contentLength)))
    }
    response.close()
    val status = response.status.value
    if (status in StatusCodeRange && offset == contentLength) {
        file.writeBytes(body.toByteArray())
        emit(DownloadEvent.Completed)
    } else {
        emit(DownloadEvent.Failed(DownloadFailedException()))
    }
}
