/*
 * Represents a quiz exercise holding one correct answer, its wrong alternatives, a task payload,
 * and an optional grammar note and task audio, and lets it pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so both sides must change together. Enum fields are written as their constant names and
 * rebuilt with valueOf. The payload is one of the nested Data variants, and each variant writes
 * and reads its own fields.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.lesson.model.direction.TranslationDirection
import app.domain.model.LessonItemType

data class Quiz(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val correctAnswer: String,
    val incorrectAnswers: List<String>,
    val data: Data,
    val grammarNote: String?,
    val taskAudio: TaskAudio?
) : Exercise(id, sectionType, contentType, status), Parcelable {

    /**
     * The parcel layout, in order, is id, the three enum names, correctAnswer, incorrectAnswers,
     * the Data payload, grammarNote, and then the task audio flag and fields; createFromParcel
     * reads exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeString(correctAnswer)
        out.writeStringList(incorrectAnswers)
        // writeParcelable records which Data subclass this is ahead of its fields, so the reader
        // can find that subclass's CREATOR.
        out.writeParcelable(data, flags)
        // grammarNote may be null; writeString accepts null, and the reader takes the value back
        // without a non-null cast.
        out.writeString(grammarNote)
        // A leading flag tells whether the task audio follows
        if (taskAudio == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // TaskAudio is written inline with no class name, so the reader has to call
            // TaskAudio.CREATOR directly instead of readParcelable.
            taskAudio.writeToParcel(out, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Quiz> {
            override fun createFromParcel(parcel: Parcel): Quiz {
                // Arguments are evaluated left to right, so each one takes the next value in write
                // order. The valueOf calls throw if a stored name matches no current constant, and
                // the "as String" casts fail if a required string reads back as null. For example,
                // a quiz without audio ends with a 0 flag, and the last argument becomes null
                // without reading any further.
                return Quiz(
                    parcel.readInt(),
                    LessonSection2.valueOf(parcel.readString() as String),
                    LessonItemType.valueOf(parcel.readString() as String),
                    CourseStatus.valueOf(parcel.readString() as String),
                    parcel.readString() as String,
                    parcel.createStringArrayList() as List<String>,
                    parcel.readParcelable<Data>(Quiz::class.java.classLoader) as Data,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(parcel)
                )
            }

            // Gives the framework a typed array of the requested size, with every slot null.
            override fun newArray(size: Int): Array<Quiz?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each variant's companion object is named CREATOR, which Kotlin exposes as a static field, so
     * readParcelable can find it from the class recorded by writeParcelable.
     */
    sealed class Data : Parcelable {
        data class Image(val imageUrl: String) : Data() {

            /**
             * Only the URL is written, and the companion CREATOR reads it back as a required
             * string.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(imageUrl)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(parcel.readString() as String)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Translation(
            val task: String,
            val translationType: WordOrPhrase,
            val translationDirection: TranslationDirection
        ) : Data() {

            /**
             * Writes three values in this order: task, then the type name, then the direction
             * name; createFromParcel must read them in the same order.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(task)
                // translationType is written by name, so valueOf on the reading side only succeeds
                // while the WordOrPhrase constant names stay the same.
                out.writeString(translationType.name)
                out.writeString(translationDirection.name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Translation> {
                override fun createFromParcel(parcel: Parcel): Translation {
                    return Translation(
                        parcel.readString() as String,
                        WordOrPhrase.valueOf(parcel.readString() as String),
                        TranslationDirection.valueOf(parcel.readString() as String)
                    )
                }

                override fun newArray(size: Int): Array<Translation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Audio(
            val task: String,
            val translationDirection: TranslationDirection
        ) : Data() {

            /**
             * Writes task, then the direction name, matching the two reads in the CREATOR below.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(task)
                out.writeString(translationDirection.name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel): Audio {
                    return Audio(
                        parcel.readString() as String,
                        TranslationDirection.valueOf(parcel.readString() as String)
                    )
                }

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Video(
            val taskVideo: String,
            val translationDirection: TranslationDirection
        ) : Data() {

            /**
             * Writes taskVideo, then the direction name, in the order the CREATOR reads them.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(taskVideo)
                out.writeString(translationDirection.name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel): Video {
                    return Video(
                        parcel.readString() as String,
                        TranslationDirection.valueOf(parcel.readString() as String)
                    )
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Constants are written into parcels by name, so renaming one makes valueOf fail on a parcel
     * written with the old name.
     */
    enum class WordOrPhrase {
        Phrases, Words
    }
}
