/*
 * Each function here sets one property of a reader widget, so the screen can call a setter-style
 * method for a popup or settings listener, an empty view's title or a progress value.
 */
package learn.english.lango.presentation.reader

import learn.english.lango.presentation.reader.widget.SentencePopupView
import learn.english.lango.presentation.reader.widget.WordPopupView
import learn.english.lango.utils.widgets.EmptyView
import learn.english.lango.utils.widgets.GoalProgressBar
import learn.english.lango.utils.widgets.ReaderSettingsView

// The reader screen sets these views' properties in the setter form below.

fun WordPopupView.setActionsListener(listener: WordPopupView.ActionsListener?) {
    // A null listener clears the one set before, and the popup then has no listener.
    actionsListener = listener
}

fun SentencePopupView.setActionsListener(listener: SentencePopupView.ActionsListener?) {
    actionsListener = listener
}

fun ReaderSettingsView.setActionsListener(listener: ReaderSettingsView.ActionsListener?) {
    actionsListener = listener
}

fun EmptyView.setTitle(text: CharSequence) {
    title = text
}

/**
 * The value goes to progress as it is; this function does no range check.
 */
fun GoalProgressBar.setProgress(value: Int) {
    progress = value
}
