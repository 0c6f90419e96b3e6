/*
 * Gson-mapped screen pairing a task phrase with one correct phrase and a list of incorrect
 * phrases; screenType stays 0 when the JSON omits it.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class PhraseSelectScreen: LessonItemBase() {
    @SerializedName("screen_type") var screenType: Int = 0
        private set
    @SerializedName("task_phrase") var taskPhrase: String? = null
        private set
    @SerializedName("correct_phrase") var correctPhrase: String? = null
        private set
    @SerializedName("incorrect_phrases") var incorrectPhrases: List<String>? = null
        private set
}
