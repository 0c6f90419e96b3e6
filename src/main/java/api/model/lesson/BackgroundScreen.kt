/*
 * Gson-mapped lesson screen with optional word and phrase lists plus background image and color
 * strings; setters are private, and each field stays null when its JSON key is missing.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class BackgroundScreen: LessonItemBase() {
    @SerializedName("words") var words: List<WordTranslation>? = null
        private set
    @SerializedName("phrases") var phrases: List<PhraseItem2>? = null
        private set
    @SerializedName("background_image") var backgroundImage: String? = null
        private set
    @SerializedName("background_color") var backgroundColor: String? = null
        private set
}
