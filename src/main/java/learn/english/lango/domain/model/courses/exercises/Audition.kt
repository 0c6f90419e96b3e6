/*
 * An audition exercise: the shared Exercise fields plus an answer phrase, correct and incorrect
 * word lists, and optional task audio. Enums are parcelled by name and read back with valueOf, and
 * the word lists go through writeStringList and createStringArrayList. A leading 0 or 1 marks
 * whether task audio follows. The reader must use exactly the order the writer uses, or every
 * later field is misread.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class Audition(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val answerPhrase: String,
    val correctWords: List<String>,
    val incorrectWords: List<String>,
    val taskAudio: TaskAudio?
): Exercise(id, sectionType, contentType, status) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        with(out) {
            writeInt(id)
            writeString(sectionType.name)
            writeString(contentType.name)
            writeString(status.name)
            writeString(answerPhrase)
            writeStringList(correctWords)
            writeStringList(incorrectWords)
            // A leading flag tells whether task audio follows
            if (taskAudio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taskAudio.writeToParcel(this, flag)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Audition> {

        override fun createFromParcel(parcel: Parcel): Audition {
            // The flag is read just before the audio: 0 gives null, and any other value reads a
            // TaskAudio from the following bytes.
            return Audition(
                parcel.readInt(),
                LessonSection2.valueOf(parcel.readString()!!),
                LessonItemType.valueOf(parcel.readString()!!),
                CourseStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Audition?> = arrayOfNulls(size)
    }
}
