/*
 * Common base for lesson items: Gson fills id, position, status, content type and section.
 * Subclasses built through their no-argument constructor keep -1 for any key the JSON omits.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

abstract class LessonItemBase {
    @SerializedName("id") var id: Int = -1
        private set

    @SerializedName("position") val position: Int = -1
    @SerializedName("status") val status: Int = -1
    @SerializedName("content_type") val contentType: Int = -1

    @SerializedName("section") var section: Int = -1
        private set
}
