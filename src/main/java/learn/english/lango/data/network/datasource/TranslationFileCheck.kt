/*
 * Reports whether a stored download state has reached Finished.
 */
package learn.english.lango.data.network.datasource

import app.content.model.DownloadState

class TranslationFileCheck {
    /**
     * Must be assigned before check is called, or reading it throws.
     */
    lateinit var value: Any
    fun check(): Boolean = value is DownloadState.Finished
}
