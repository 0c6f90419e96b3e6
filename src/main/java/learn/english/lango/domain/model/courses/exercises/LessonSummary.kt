/*
 * Carries a lesson-summary exercise and copies it into and out of an Android Parcel. The exercise
 * holds word and phrase lists plus a background colour and image. writeToParcel writes the fields
 * in one fixed sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so
 * the two must always be changed together. Enums travel as their constant names, and each list
 * travels as a count followed by each element's own parcel form.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class LessonSummary(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val words: List<ExerciseWord>,
    val phrases: List<ExercisePhrase>,
    val backgroundColor: Int,
    val backgroundImage: String,
) : Exercise(id, sectionType, contentType, status), Parcelable {
    /**
     * A Parcel carries no field names, so a reader can only follow position; moving or adding a
     * write here without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        // Each list is preceded by its size so the reader knows how many nested records to
        // consume; two words and no phrases give 2, word, word, 0.
        out.writeInt(words.size)
        words.forEach { it.writeToParcel(out, flags) }
        out.writeInt(phrases.size)
        phrases.forEach { it.writeToParcel(out, flags) }
        out.writeInt(backgroundColor)
        out.writeString(backgroundImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LessonSummary> {
        override fun createFromParcel(parcel: Parcel): LessonSummary {
            val id = parcel.readInt()
            // valueOf throws IllegalArgumentException when the written name matches no constant of
            // LessonSection2, so enum constants must keep their names.
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)
            val wordSize = parcel.readInt()
            val words = ArrayList<ExerciseWord>(wordSize)
            repeat(wordSize) { words += ExerciseWord.CREATOR.createFromParcel(parcel) }
            val phraseSize = parcel.readInt()
            val phrases = ArrayList<ExercisePhrase>(phraseSize)
            repeat(phraseSize) { phrases += ExercisePhrase.CREATOR.createFromParcel(parcel) }
            val backgroundColor = parcel.readInt()
            // backgroundImage is non-null when written, so the !! only fails on a parcel that does
            // not follow this layout.
            val backgroundImage = parcel.readString()!!
            return LessonSummary(
                id,
                sectionType,
                contentType,
                status,
                words,
                phrases,
                backgroundColor,
                backgroundImage
            )
        }

        override fun newArray(size: Int): Array<LessonSummary?> {
            return arrayOfNulls(size)
        }
    }
}
