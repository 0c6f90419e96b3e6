/*
 * Parcels a preview exercise that holds a list of phrases plus the common id, section, content
 * type and status. writeToParcel writes the common fields, then the phrase count, then each phrase
 * through ExercisePhrase's writer. CREATOR reads them back in the same order and calls
 * ExercisePhrase.createFromParcel once for each counted phrase.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class PhrasePreview(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val phrases: List<ExercisePhrase>
) : ExerciseBase(id, sectionType, contentType, status) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeInt(phrases.size)
        phrases.forEach {
            // Nested phrases receive flags 0 rather than the caller's flags.
            it.writeToParcel(dest, 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PhrasePreview> {
        override fun createFromParcel(parcel: Parcel): PhrasePreview {
            val id = parcel.readInt()
            val sType = LessonSection.valueOf(parcel.readString()!!)
            val cType = LessonItemType.valueOf(parcel.readString()!!)
            val cStatus = CourseStatus.valueOf(parcel.readString()!!)
            val nPhrases = parcel.readInt()
            val phrases = mutableListOf<ExercisePhrase>()
            // An empty list is written as count 0, so the loop is skipped and an empty list is
            // rebuilt.
            var i = nPhrases
            while (i != 0) {
                phrases.add(ExercisePhrase.createFromParcel(parcel))
                --i
            }
            return PhrasePreview(
                id,
                sType,
                cType,
                cStatus,
                phrases
            )
        }

        override fun newArray(size: Int): Array<PhrasePreview?> {
            return arrayOfNulls(size)
        }
    }
}
