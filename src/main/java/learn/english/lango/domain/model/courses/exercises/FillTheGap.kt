/*
 * Models a fill-the-gap exercise: a sentence split into GapWord tokens, some marked as gaps, plus
 * a list of incorrect words, a prompt that is either text or audio, optional audio and an optional
 * grammar note. Everything is written to a Parcel in one fixed order and read back by CREATOR in
 * that same order, so adding or moving a field means changing both together. Enums are stored as
 * their names, and the Data prompt is stored as a Parcelable that records its own class.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class FillTheGap(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val answerPhrase: String,
    val gapWords: List<GapWord>,
    val incorrectWords: List<String>,
    val data: Data,
    val taskAudio: TaskAudio?,
    val grammarNote: String?
) : Exercise(id, sectionType, contentType, status) {

    /**
     * Prompt variant of the exercise; each subclass exposes a static CREATOR so that
     * readParcelable can rebuild the right one from the class name it stored.
     */
    abstract class Data : Parcelable {
        data class Text(val task: String) : Data() {
            override fun describeContents() = 0
            override fun writeToParcel(destination: Parcel, flags: Int) {
                with(destination) {
                    writeString(task)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Text> {
                    override fun createFromParcel(source: Parcel): Text = Text(
                        source.readString()!!
                    )

                    override fun newArray(size: Int): Array<Text?> {
                        return arrayOfNulls(size)
                    }

                }
            }
        }

        object Audio : Data() {
            override fun describeContents() = 0
            override fun writeToParcel(destination: Parcel, flags: Int) {
                with(destination) {
                    // Audio has no state, so a single int is written as its whole content;
                    // createFromParcel must consume it to keep later reads aligned.
                    writeInt(1)
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(source: Parcel): Audio {
                    source.readInt()
                    return Audio
                }

                override fun newArray(size: Int): Array<Audio?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(destination: Parcel, flags: Int) {
        with(destination) {
            writeInt(id)
            // Enums are stored by name; in CREATOR, valueOf throws IllegalArgumentException if a
            // stored name no longer matches a constant.
            writeString(sectionType.name)
            writeString(contentType.name)
            writeString(status.name)
            writeString(answerPhrase)
            // The count prefix lets the reader rebuild the list; for example, [("I", false),
            // ("am", true)] writes 2, "I", 0, "am", 1.
            writeInt(gapWords.size)
            gapWords.forEach { it.writeToParcel(destination, flags) }
            writeStringList(incorrectWords)
            // writeParcelable records the class name of data before its content, so Text and Audio
            // can be told apart when read.
            writeParcelable(data, flags)
            if (taskAudio == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taskAudio.writeToParcel(destination, flags)
            }
            writeString(grammarNote)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FillTheGap> {
            override fun createFromParcel(source: Parcel): FillTheGap {
                return FillTheGap(
                    source.readInt(),
                    LessonSection2.valueOf(source.readString()!!),
                    LessonItemType.valueOf(source.readString()!!),
                    CourseStatus.valueOf(source.readString()!!),
                    source.readString()!!,
                    MutableList(source.readInt()) { GapWord.CREATOR.createFromParcel(source) },
                    source.createStringArrayList()!!,
                    source.readParcelable(FillTheGap::class.java.classLoader)!!,
                    if (source.readInt() == 0) null else TaskAudio.CREATOR.createFromParcel(source),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<FillTheGap?> {
                return arrayOfNulls(size)
            }

        }
    }
}
