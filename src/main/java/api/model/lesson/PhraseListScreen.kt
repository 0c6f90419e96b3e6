/*
 * Lesson screen whose only own content is an optional list of PhraseItem2 entries.
 */
package api.model.lesson

import com.google.gson.annotations.SerializedName

class PhraseListScreen: LessonItemBase() {
    @SerializedName("phrases") var phrases: List<PhraseItem2>? = null
        private set
}
