/*
 * Parcels an exercise whose content is a list of string-to-string maps, together with the common
 * id, section, content type and status. Each map is written as its entry count followed by
 * key/value string pairs. CREATOR rebuilds each map from exactly that many pairs, after reading
 * the common fields in the written order.
 */
package app.lesson.exercise

import android.os.Parcel
import android.os.Parcelable
import app.content.model.CourseStatus
import app.content.model.LessonSection2 as LessonSection
import app.domain.model.LessonItemType

data class PelteVio(
    override val id: Int,
    override val sectionType: LessonSection,
    override val contentType: LessonItemType,
    override val status: CourseStatus,
    val words: List<HashMap<String, String>>
) : ExerciseBase(id, sectionType, contentType, status) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(sectionType.name)
        dest.writeString(contentType.name)
        dest.writeString(status.name)
        dest.writeInt(words.size)
        // Example: [{a=b, c=d}] writes 1, then 2, then a, b, c, d, with the pair order following
        // the map's iteration order.
        words.forEach { map ->
            dest.writeInt(map.size)
            map.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PelteVio> {
        /**
         * The cast below is unchecked because generic types are erased, so it performs no runtime
         * check of the keys or values.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PelteVio {
            val id = parcel.readInt()
            val sType = LessonSection.valueOf(parcel.readString()!!)
            val cType = LessonItemType.valueOf(parcel.readString()!!)
            val cStatus = CourseStatus.valueOf(parcel.readString()!!)
            val nWords = parcel.readInt()
            val list = mutableListOf<HashMap<String, String>>()
            var i = nWords
            while (i != 0) {
                val mapSize = parcel.readInt()
                // entries are stored as read, without null checks
                val map = hashMapOf<String?, String?>()
                var j = mapSize
                while (j != 0) {
                    // The key is read before the value, matching the writer. A repeated key
                    // overwrites the earlier value, leaving the map smaller than mapSize.
                    map[parcel.readString()] = parcel.readString()
                    --j
                }

                list.add(map as HashMap<String, String>)
                --i
            }

            return PelteVio(
                id,
                sType,
                cType,
                cStatus,
                list
            )
        }

        override fun newArray(size: Int): Array<PelteVio?> {
            return arrayOfNulls(size)
        }
    }
}
