/*
 * Gson-mapped task holding an answer phrase with lists of correct and incorrect word strings, each
 * null when absent.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class WordChoiceTask: LessonItemBase() {
    @SerializedName("answer_phrase") var answerPhrase: String? = null
        private set
    @SerializedName("correct_words") var correctWords: List<String>? = null
        private set
    @SerializedName("incorrect_words") var incorrectWords: List<String>? = null
        private set
}
