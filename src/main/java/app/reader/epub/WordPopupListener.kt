/*
 * Callbacks between the reader page and its popups: showing, hiding and sizing popups and text,
 * plus tap, chapter, rating, audio and progress events for the view model.
 */
package app.reader.epub

import android.graphics.RectF

interface WordPopupListener {
    fun showPopup(wordRectF: RectF, statusId: Int)
    fun hidePopup()
    fun clearPopup()
    fun showSentence(imageRectF: RectF, paragraphText: String, translatedText: String)
    fun setHighlighted(isHighlighted: Boolean)
    fun setTextSize(cssSelector: String, fontSizePercent: Float)
    fun dismiss()

    // The names the reader view model implements them by.
    fun onWordClick(wordRect: RectF, wordId: Int)
    fun onNextChapterClicked()
    fun onSentenceClick(imageRect: RectF, paragraphId: String, paragraphText: String)
    fun onContentRated(value: Boolean)
    /**
     * Takes the same cfi and progress pair as saveReadingProgress.
     */
    fun onBookClosed(cfi: String, progress: Float)
    fun onAudioReadingFinished()
    fun saveReadingProgress(cfi: String, progress: Float)
}
