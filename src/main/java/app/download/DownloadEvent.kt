/*
 * Consumers can match it exhaustively with when; Completed is a singleton because it carries no
 * data.
 */
package app.download

/**
 * What a file download reports: the percent read so far, a failure, or the file written.
 */
sealed class DownloadEvent {
    data class Progress(val progress: Int) : DownloadEvent()
    data class Failed(val e: Exception) : DownloadEvent()
    object Completed : DownloadEvent()
}
