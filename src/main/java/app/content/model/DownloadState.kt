/*
 * A download is either loading with an integer progress or finished holding its bytes.
 */
package app.content.model

sealed class DownloadState {
    data class Loading(val progress: Int) : DownloadState()
    data class Finished(val data: ByteArray) : DownloadState()
}
