/*
 * Wraps a list of exercise phrases with the common exercise fields and converts it to and from an
 * Android Parcel. writeToParcel writes the id and the three enum names, then the phrase count
 * followed by each phrase's own parcel form. createFromParcel reads them back in that same order
 * and delegates each phrase to ExercisePhrase.CREATOR.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class PhrasePreview(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val phrases: List<ExercisePhrase>,
) : Exercise(id, sectionType, contentType, status), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeInt(phrases.size)
        phrases.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0, so no special contents are flagged for this parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhrasePreview> {
        override fun createFromParcel(parcel: Parcel): PhrasePreview {
            val id = parcel.readInt()
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            // valueOf throws IllegalArgumentException if the stored name matches no LessonItemType
            // constant.
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val phrases = ArrayList<ExercisePhrase>(size)
            // Exactly the written count of phrases is read; a count of zero leaves the list empty.
            repeat(size) {
                phrases += ExercisePhrase.CREATOR.createFromParcel(parcel)
            }
            return PhrasePreview(
                id,
                sectionType,
                contentType,
                status,
                phrases
            )
        }

        override fun newArray(size: Int): Array<PhrasePreview?> {
            return arrayOfNulls(size)
        }
    }
}
