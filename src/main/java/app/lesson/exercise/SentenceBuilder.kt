/*
 * Holds one word-assembly exercise and turns it into an Android Parcel and back, so it can travel
 * in a Bundle or Intent. writeToParcel writes the four shared fields, then the two phrases, the
 * two word lists and the direction, and createFromParcel reads them back in exactly that order.
 * Enums cross as their names, so renaming a constant breaks parcels already written, while
 * reordering constants does not.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.lesson.model.direction.TranslationDirection
import app.domain.model.LessonItemType

data class SentenceBuilder(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val taskPhrase: String,
    val answerPhrase: String,
    val correctWords: List<String>,
    val incorrectWords: List<String>,
    val translationDirection: TranslationDirection
) : ExerciseBase(id, sectionType, contentType, status), Parcelable{
    companion object CREATOR : Parcelable.Creator<SentenceBuilder> {
        /**
         * Reads must mirror writeToParcel field for field. A missing string makes !! throw, and a
         * name no longer in the enum makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = SentenceBuilder(
            parcel.readInt(),
            LessonSection.valueOf(parcel.readString()!!),
            LessonItemType.valueOf(parcel.readString()!!),
            CourseStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            TranslationDirection.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<SentenceBuilder>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeString(taskPhrase)
        dest.writeString(answerPhrase)
        dest.writeStringList(correctWords)
        dest.writeStringList(incorrectWords)
        dest.writeString(translationDirection.name)
    }

    override fun describeContents() = 0
}
