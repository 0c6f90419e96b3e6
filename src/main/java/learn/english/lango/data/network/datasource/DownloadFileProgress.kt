package learn.english.lango.data.network.datasource

import kotlinx.coroutines.flow.FlowCollector
import app.content.model.DownloadState
import kotlin.jvm.internal.Ref

class DownloadFileProgress(
    private val collector: FlowCollector<DownloadState>,
    private val downloaded : Ref.IntRef,
    private val totalSize : Float
) {
    // Emits the downloaded share as a percentage
    suspend
    operator fun invoke() {
        // No share can be reported when the length is not known
        if (totalSize <= 0f) return
        // 512 of 2048 emits 25; toInt truncates.
        val progress = (downloaded.element.toFloat() / totalSize * 100).toInt()
        collector.emit(DownloadState.Loading(progress))
    }
}
