/*
 * One phrase entry with id, text, translation, definition and image string, used by
 * BackgroundScreen and PhraseListScreen; missing keys leave id 0 and strings null.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class PhraseItem2 {
    @SerializedName("id") var id: Int = 0
        private set
    @SerializedName("phrase") var phrase: String? = null
        private set
    @SerializedName("translation") var translation: String? = null
        private set
    @SerializedName("definition") var definition: String? = null
        private set
    @SerializedName("image") var image: String? = null
        private set
}
