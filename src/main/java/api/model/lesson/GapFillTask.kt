/*
 * Gson-mapped gap-fill task: answer phrase, task text, GapWord entries that each flag whether
 * their word is a gap, and incorrect word strings.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class GapFillTask: LessonItemBase() {
    @SerializedName("answer_phrase") var answerPhrase: String? = null
        private set
    @SerializedName("task") var task: String? = null
        private set
    @SerializedName("gap_words") var gapWords: List<GapWord>? = null
        private set
    @SerializedName("incorrect_words") var incorrectWords: List<String>? = null
        private set
}
