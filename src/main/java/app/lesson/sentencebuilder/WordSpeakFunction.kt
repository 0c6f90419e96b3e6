/*
 * Word callback for the sentence builder. It calls setExerciseAsPassed for a word unless the word
 * is a single punctuation character.
 */
package app.lesson.sentencebuilder

import learn.english.lango.presentation.courses.lesson.sentencebuilder.SentenceBuilderFragment

internal class WordSpeakFunction(
    private val fragment: SentenceBuilderFragment,
) : (String) -> Unit {

    // Single punctuation marks are not spoken
    override fun invoke(word: String) {
        // Only one-character strings found in fragment.punctuation are skipped. For example, ","
        // is skipped if listed there, while "I" or a longer token such as "..." still passes
        // through.
        if (word.length != 1 || !fragment.punctuation.contains(word)) {
            fragment.viewModel.setExerciseAsPassed(word, "sentence_builder")
        }
    }
}
