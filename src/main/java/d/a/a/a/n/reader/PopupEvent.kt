/*
 * Events a reader popup reacts to: word or sentence taps carrying the tapped item and its screen
 * rectangle, an open toggle, and three payload-free signals.
 */
package d.a.a.a.n.reader

import android.graphics.RectF
import app.content.model.WordWithFormsAndStatus

sealed class PopupEvent {
    class WordTapped(
        val word: WordWithFormsAndStatus,
        val wordRectF: RectF
    ) : PopupEvent()

    class SentenceTapped(
        val sentence: SelectedParagraphWrapper,
        val imageRectF: RectF
    ) : PopupEvent()

    class ToggleEvent(val open: Boolean) : PopupEvent()
    class EmptyEvent : PopupEvent()
    class ClosedEvent : PopupEvent()
    class DismissedEvent : PopupEvent()
}
