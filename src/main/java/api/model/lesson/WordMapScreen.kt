/*
 * Stores words as a list of string-to-string maps whose keys come as-is from the JSON.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class WordMapScreen: LessonItemBase() {
    @SerializedName("words") var words: List<HashMap<String, String>>? = null
        private set
}
