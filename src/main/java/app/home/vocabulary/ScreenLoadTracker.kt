/*
 * Reports the vocabulary screen load. It reads only the first list of words of the day and
 * attaches the id and lemma of the entry dated today. When no entry is dated today, the event is
 * sent with empty arguments.
 */
package app.home.vocabulary

import kotlinx.coroutines.flow.first
import org.threeten.bp.LocalDate

internal suspend fun VocabularyViewModel.trackScreenLoad() {
    val args = mutableMapOf<String, Any>()
    getWordsOfTheDayUpdatable.invoke().first().firstOrNull { it.date == LocalDate.now() }?.let {
        args["wod_id"] = it.word.id
        args["title"] = it.word.lemma
    }

    analyticsManager.trackEvent("t_vocab_scr_load", args)
}
