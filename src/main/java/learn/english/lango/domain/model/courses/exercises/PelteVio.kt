/*
 * Holds an exercise whose words are a list of string-to-string maps and moves it through an
 * Android Parcel by hand. writeToParcel writes the base fields and the list size. Then, for each
 * map, it writes that map's size and its key-value pairs. createFromParcel rebuilds each HashMap
 * from the same layout, so both methods must change together.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2
import app.domain.model.LessonItemType

data class PelteVio(
    override val id: Int,
    override val sectionType: LessonSection2,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val words: List<HashMap<String, String>>,
) : Exercise(id, sectionType, contentType, status), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(sectionType.name)
        out.writeString(contentType.name)
        out.writeString(status.name)
        out.writeInt(words.size)
        // For words holding one map of a to b, the stream after the base fields is 1, 1, a, b.
        words.forEach { word ->
            out.writeInt(word.size)
            // HashMap iteration order is not fixed, so pairs may come back in a different order,
            // but each key keeps its value and the written count equals the pairs written.
            word.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PelteVio> {
        override fun createFromParcel(parcel: Parcel): PelteVio {
            val id = parcel.readInt()
            val sectionType = LessonSection2.valueOf(parcel.readString()!!)
            val contentType = LessonItemType.valueOf(parcel.readString()!!)
            val status = CourseStatus.valueOf(parcel.readString()!!)
            val wordSize = parcel.readInt()
            val words = ArrayList<HashMap<String, String>>(wordSize)
            repeat(wordSize) {
                // Each map carries its own size, which tells the inner loop how many key-value
                // string pairs to read.
                val size = parcel.readInt()
                val hashMap = HashMap<String, String>(size)
                repeat(size) {
                    // The key read is evaluated before the value read, so the first string becomes
                    // the key and the second the value, matching the write order.
                    hashMap[parcel.readString()!!] = parcel.readString()!!
                }
                words += hashMap
            }
            return PelteVio(
                id,
                sectionType,
                contentType,
                status,
                words
            )
        }

        override fun newArray(size: Int): Array<PelteVio?> {
            return arrayOfNulls(size)
        }
    }
}
