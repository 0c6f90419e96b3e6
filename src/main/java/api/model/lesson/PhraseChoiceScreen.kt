/*
 * Gson-mapped screen with task and answer phrases and lists of correct and incorrect words;
 * screenType is a raw Int that stays 0 when the JSON omits it.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class PhraseChoiceScreen: LessonItemBase() {
    @SerializedName("screen_type") var screenType: Int = 0
        private set
    @SerializedName("task_phrase") var taskPhrase: String? = null
        private set
    @SerializedName("answer_phrase") var answerPhrase: String? = null
        private set
    @SerializedName("correct_words") var correctWords: List<String>? = null
        private set
    @SerializedName("incorrect_words") var incorrectWords: List<String>? = null
        private set
}
