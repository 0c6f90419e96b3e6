/*
 * Gson-mapped screen with a task word, one correct word and incorrect word choices; screenType
 * stays 0 when the JSON omits it.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class WordSelectScreen: LessonItemBase() {
    @SerializedName("screen_type") var screenType: Int = 0
        private set
    @SerializedName("task_word") var taskWord: String? = null
        private set
    @SerializedName("correct_word") var correctWord: String? = null
        private set
    @SerializedName("incorrect_words") var incorrectWords: List<String>? = null
        private set
}
