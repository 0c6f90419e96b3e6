/*
 * One entry of GapFillTask.gapWords; gap stays false unless the JSON sets it.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class GapWord {
    @SerializedName("word") var word: String? = null
        private set
    @SerializedName("gap") var gap: Boolean = false
        private set
}
