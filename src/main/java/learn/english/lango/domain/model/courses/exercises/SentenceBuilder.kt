/*
 * Models a sentence-building exercise: an answer phrase, the words that make it up, a payload, and
 * optional task audio. The payload is either a translation task or the stateless Compose variant.
 * writeToParcel emits the fields in a fixed order, and CREATOR reads them in that order, with
 * enums written as names. The payload is written together with its class, so the matching
 * variant's CREATOR rebuilds it, and the optional audio comes last.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.lesson.model.direction.TranslationDirection
import app.domain.model.LessonItemType

data class SentenceBuilder(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val answerPhrase: String,
    val correctWords: List<String>,
    val data: Data,
    val taskAudio: TaskAudio?
) : Exercise(id, sectionType, contentType, status), Parcelable {

    /**
     * The parcel layout is id, the three enum names, answerPhrase, correctWords, the Data payload
     * with its class, and then the audio flag: 0 alone for null, or 1 followed by the TaskAudio
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeString(answerPhrase)
        out.writeStringList(correctWords)
        out.writeParcelable(data, flags)
        // A leading flag tells whether the task audio follows
        if (taskAudio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taskAudio.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SentenceBuilder> {
            override fun createFromParcel(parcel: Parcel): SentenceBuilder {
                // Arguments consume values in write order. Any flag value other than 0 triggers a
                // TaskAudio read, while 0 yields null and ends reading.
                return SentenceBuilder(
                    parcel.readInt(),
                    LessonSection2.valueOf(parcel.readString() as String),
                    LessonItemType.valueOf(parcel.readString() as String),
                    CourseStatus.valueOf(parcel.readString() as String),
                    parcel.readString() as String,
                    parcel.createStringArrayList() as List<String>,
                    parcel.readParcelable<Data>(SentenceBuilder::class.java.classLoader) as Data,
                    if (parcel.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SentenceBuilder?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Data : Parcelable {
        /**
         * incorrectWords exists only in this variant, while correctWords stays on the outer
         * SentenceBuilder.
         */
        data class Translation(
            val taskPhrase: String,
            val incorrectWords: List<String>,
            val translationDirection: TranslationDirection
        ) : Data() {

            /**
             * Writes taskPhrase, incorrectWords and the direction name, in the order the CREATOR
             * below reads them.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(taskPhrase)
                out.writeStringList(incorrectWords)
                out.writeString(translationDirection.name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Translation> {
                override fun createFromParcel(parcel: Parcel): Translation {
                    return Translation(
                        parcel.readString() as String,
                        parcel.createStringArrayList() as List<String>,
                        TranslationDirection.valueOf(parcel.readString() as String)
                    )
                }

                override fun newArray(size: Int): Array<Translation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * As an object, every round trip returns the same instance, so checks against Compose
         * still match after unparcelling.
         */
        object Compose : Data() {

            // Singleton carries no state; a placeholder int is written and read back
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Compose> {
                override fun createFromParcel(parcel: Parcel): Compose {
                    // Reading the placeholder keeps the parcel position in step with what
                    // writeToParcel emitted, so the outer audio flag that follows is read from the
                    // right place.
                    parcel.readInt()
                    return Compose
                }

                override fun newArray(size: Int): Array<Compose?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
