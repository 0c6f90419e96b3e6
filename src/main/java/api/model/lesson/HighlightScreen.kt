/*
 * Gson-mapped screen with a task phrase, a correctness flag read from is_correct that defaults to
 * false, and coordinate strings left unparsed.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class HighlightScreen: LessonItemBase() {
    @SerializedName("task_phrase") var taskPhrase: String? = null
        private set
    @SerializedName("is_correct") var correct: Boolean = false
        private set
    @SerializedName("highlight_coordinates") var highlightCoordinates: List<String>? = null
        private set
}
