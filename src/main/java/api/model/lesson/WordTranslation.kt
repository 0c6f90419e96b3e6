/*
 * Word entry with an id and English text read from key en.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class WordTranslation {
    @SerializedName("id") var id: Int = 0
        private set
    @SerializedName("en") var english: String? = null
        private set
}
