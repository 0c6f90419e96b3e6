/*
 * Holds a word-selection exercise: a task phrase, the words that are correct for it and the words
 * that are not. writeToParcel flattens these into a Parcel, and CREATOR.createFromParcel reads
 * them back field by field in the same order. Enum fields are written as names and rebuilt through
 * valueOf, which throws if a name matches no current constant.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class SelectWords(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val taskPhrase: String,
    val correctWords: List<String>,
    val incorrectWords: List<String>
) : Exercise(id, sectionType, contentType, status), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeString(taskPhrase)
        // correctWords is written before incorrectWords. Both are string lists, so swapping the
        // order on one side would raise no error; it would silently exchange the two lists.
        out.writeStringList(correctWords)
        out.writeStringList(incorrectWords)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectWords> {
            override fun createFromParcel(parcel: Parcel): SelectWords {
                // Reads values in write order, and a required string that comes back null fails
                // its "as String" cast. An empty word list is written with size 0 and returns as
                // an empty list.
                return SelectWords(
                    parcel.readInt(),
                    LessonSection2.valueOf(parcel.readString() as String),
                    LessonItemType.valueOf(parcel.readString() as String),
                    CourseStatus.valueOf(parcel.readString() as String),
                    parcel.readString() as String,
                    parcel.createStringArrayList() as List<String>,
                    parcel.createStringArrayList() as List<String>
                )
            }

            override fun newArray(size: Int): Array<SelectWords?> {
                return arrayOfNulls(size)
            }
        }
    }
}
