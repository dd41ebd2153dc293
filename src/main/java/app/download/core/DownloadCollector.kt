/*
 * Adapts a suspending callback into a flow collector, handing each download event to it in
 * emission order.
 */
package app.download.core

import app.download.DownloadEvent
import kotlinx.coroutines.flow.FlowCollector

class DownloadCollector(private val callback: suspend (DownloadEvent) -> Unit) : FlowCollector<DownloadEvent> {
    override suspend fun emit(value: DownloadEvent) {
        callback(value)
    }
}
