/*
 * Holds a translation exercise with a task phrase, one correct phrase and a list of wrong choices,
 * and parcels it for passing between Android components. writeToParcel puts the shared id and enum
 * names first, then the phrases, the wrong-choice list and the direction, and createFromParcel
 * reads them back in that order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.lesson.model.direction.TranslationDirection
import app.domain.model.LessonItemType

data class TranslatePhrase(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val taskPhrase: String,
    val correctPhrase: String,
    val incorrectPhrases: List<String>,
    val translationDirection: TranslationDirection
) : ExerciseBase(id, sectionType, contentType, status), Parcelable{
    companion object CREATOR : Parcelable.Creator<TranslatePhrase> {
        override fun createFromParcel(parcel: Parcel) = TranslatePhrase(
            parcel.readInt(),
            LessonSection.valueOf(parcel.readString()!!),
            LessonItemType.valueOf(parcel.readString()!!),
            CourseStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            TranslationDirection.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<TranslatePhrase>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeString(taskPhrase)
        dest.writeString(correctPhrase)
        // writeStringList writes the list's size before its strings, which lets
        // createStringArrayList rebuild the list on the reading side. An empty list comes back as
        // an empty list.
        dest.writeStringList(incorrectPhrases)
        dest.writeString(translationDirection.name)
    }

    override fun describeContents() = 0
}
