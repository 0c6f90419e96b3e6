/*
 * Handles one QuizItem from the adapter's channel. A WordItem plays the word's audio, and a
 * SideItem logs a flip and shows the example for the reported side; any other kind does nothing.
 */
package app.bradalio

import app.match.pair.QuizItem
import learn.english.lango.presentation.training.explore_words.ExploreNewWordsFragment

class WordPlayActionCollector(private val fragment: ExploreNewWordsFragment) {
    suspend operator fun invoke(action: QuizItem) {
        if (action is QuizItem.WordItem) {
            fragment.viewModel.playWordAudio(action.item.text, "explore_words")
        } else if (action is QuizItem.SideItem) {
            fragment.viewModel.logCardFlip("click")
            fragment.showExample(action.item, action.side)
        }
    }
}
