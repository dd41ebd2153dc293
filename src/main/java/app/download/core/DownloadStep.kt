/*
 * A marker interface with no members, which FileDownloader implements.
 */
package app.download.core

interface DownloadStep
