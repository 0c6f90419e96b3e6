/*
 * Flattens a lesson summary, meaning its word list, phrase list and background settings, into a
 * Parcel and rebuilds it in CREATOR. Each list is written as a count followed by its items, whose
 * encoding is left to ExerciseWord and ExercisePhrase. The reader consumes the fields in exactly
 * the written order, so both sides must change together.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class LessonSummary(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val words: List<ExerciseWord>,
    val phrases: List<ExercisePhrase>,
    val backgroundColor: Int,
    val backgroundImage: String
) : ExerciseBase(id, sectionType, contentType, status) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The safe calls never take the null branch, because the enum properties have non-null
        // types.
        dest.writeString(sectionType?.name)
        dest.writeString(contentType?.name)
        dest.writeString(status?.name)
        // Example: two words and one phrase produce the int 2, then two word records, then the int
        // 1, then one phrase record, and finally the color and the image.
        dest.writeInt(words.size)
        words.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(phrases.size)
        phrases.forEach {
            it.writeToParcel(dest, 0)
        }
        dest.writeInt(backgroundColor)
        dest.writeString(backgroundImage)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LessonSummary> {
        override fun createFromParcel(parcel: Parcel): LessonSummary {
            val id = parcel.readInt()
            val sType = LessonSection.valueOf(parcel.readString()!!)
            val cType = LessonItemType.valueOf(parcel.readString()!!)
            val cStatus = CourseStatus.valueOf(parcel.readString()!!)
            val nWords = parcel.readInt()
            val words = mutableListOf<ExerciseWord>()
            var i = nWords
            while (i != 0) {
                words.add(ExerciseWord.createFromParcel(parcel))
                --i
            }
            val nPhrases = parcel.readInt()
            val phrases = mutableListOf<ExercisePhrase>()
            // The same counter is reused for the phrase loop after the word loop has brought it to
            // zero.
            i = nPhrases
            while (i != 0) {
                phrases.add(ExercisePhrase.createFromParcel(parcel))
                --i
            }
            val backgroundColor = parcel.readInt()
            // This is read as nullable and only asserted non-null when passed to the constructor,
            // so a null string throws there.
            val backgroundImage = parcel.readString()
            return LessonSummary(
                id,
                sType,
                cType,
                cStatus,
                words,
                phrases,
                backgroundColor,
                backgroundImage!!
            )
        }

        override fun newArray(size: Int): Array<LessonSummary?> {
            return arrayOfNulls(size)
        }
    }
}
