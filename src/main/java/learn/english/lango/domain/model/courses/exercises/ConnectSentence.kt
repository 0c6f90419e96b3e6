/*
 * Describes a sentence-matching exercise, each Sentence holding a UUID, a start and a completion.
 * The parcel holds the shared Exercise fields, the enums by name, then a sentence count followed
 * by each sentence's own fields. createFromParcel reads the same order and rebuilds the list by
 * calling Sentence.CREATOR once per counted entry. Any change to Sentence's field order must be
 * made in its writer and reader together, since the outer reader cannot tell where one sentence
 * ends.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType
import java.util.UUID

data class ConnectSentence(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val sentences: List<Sentence>
): Exercise(id, sectionType, contentType, status) {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        // Sentences are written as a count followed by each entry
        out.writeInt(sentences.size)
        for (sentence in sentences) {
            sentence.writeToParcel(out, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<ConnectSentence> {

        override fun createFromParcel(parcel: Parcel): ConnectSentence {
            val id = parcel.readInt()
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val exerciseStatus = CourseStatus.valueOf(parcel.readString()!!)
            // The count written before the entries sets the number of loop passes; with 0 the list
            // stays empty.
            val sentencesSize = parcel.readInt()
            val sentences = ArrayList<Sentence>(sentencesSize)
            for (i in 1..sentencesSize) {
                sentences.add(Sentence.CREATOR.createFromParcel(parcel))
            }
            return ConnectSentence(id, sectionType, contentType, exerciseStatus, sentences)
        }

        override fun newArray(size: Int): Array<ConnectSentence?> = arrayOfNulls(size)
    }

    /**
     * One pair to connect, with a UUID that tells entries apart even when their texts match.
     */
    data class Sentence(
        val uuid: UUID,
        val start: String,
        val completion: String
    ): Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flag: Int) {
            with(out) {
                // UUID goes through Java serialization, so the reader needs readSerializable
                // followed by a cast.
                writeSerializable(uuid)
                writeString(start)
                writeString(completion)
            }
        }

        companion object CREATOR : Parcelable.Creator<Sentence> {

            /**
             * A value that is not a UUID makes the cast throw ClassCastException, and a null
             * string fails at !!.
             */
            override fun createFromParcel(parcel: Parcel): Sentence {
                return Sentence(
                    parcel.readSerializable() as UUID,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Sentence?> = arrayOfNulls(size)
        }
    }
}
