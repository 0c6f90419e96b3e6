/*
 * A phrase with a required translation map and optional image, definition and example, parcelled
 * by hand. writeToParcel writes id, then phrase, then the translation as a count followed by
 * key/value pairs, then image. Each optional map follows as a 0/1 presence flag and, when the flag
 * is 1, its count and pairs. createFromParcel reads in exactly this order, so any change on one
 * side has to be mirrored on the other.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Phrase(
        val id: Int,
        val phrase: String,
        val translation: HashMap<String, String>,
        val image: String?,
        val definition: HashMap<String, String>?,
        val example: HashMap<String, String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(phrase)
            // Example: translation {a=b, c=d} writes 2, a, b, c, d; HashMap iteration order
            // decides pair order, which the reader does not depend on.
            writeInt(translation.size)
            translation.forEach {
                writeString(it.key)
                writeString(it.value)
            }
            // writeString accepts null, so image needs no flag, and readString gives null back.
            writeString(image)
            // An empty map writes 1 then 0, while a null map writes only 0, so null and empty come
            // back as different values.
            if (definition != null) {
                writeInt(1)
                writeInt(definition.size)
                definition.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } else {
                writeInt(0)
            }
            if (example != null) {
                writeInt(1)
                writeInt(example.size)
                example.forEach {
                    writeString(it.key)
                    writeString(it.value)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Phrase> {
        // Map entries are read back as written, nulls included, without checks
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Phrase {
            return parcel.run {
                val id = readInt()
                // phrase is always written non-null, so the !! only fails if the parcel layout is
                // out of step.
                val phrase = readString()!!
                val translationCount = readInt()
                val translation = HashMap<String?, String?>(translationCount)
                repeat(translationCount) {
                    // The indexed assignment calls set(key, value) with its arguments evaluated
                    // left to right, so the key string is read before its value, matching the
                    // writer.
                    translation[readString()] = readString()
                }
                val image = readString()
                var definition: HashMap<String?, String?>? = null
                if (readInt() != 0) {
                    val definitionCount = readInt()
                    val definitionMap = HashMap<String?, String?>(definitionCount)
                    repeat(definitionCount) {
                        definitionMap[readString()] = readString()
                    }
                    definition = definitionMap
                }
                var example: HashMap<String?, String?>? = null
                if (readInt() != 0) {
                    val exampleCount = readInt()
                    val exampleMap = HashMap<String?, String?>(exampleCount)
                    repeat(exampleCount) {
                        exampleMap[readString()] = readString()
                    }
                    example = exampleMap
                }
                Phrase(id, phrase, translation as HashMap<String, String>, image,
                        definition as HashMap<String, String>?, example as HashMap<String, String>?)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<Phrase?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phrase) return false

        // Maps compare by content, so two phrases whose maps hold equal entries in a different
        // insertion order are equal.
        return id == other.id &&
                phrase == other.phrase &&
                translation == other.translation &&
                image == other.image &&
                definition == other.definition &&
                example == other.example
    }

    /**
     * Folds the same six fields that equals uses with a multiplier of 31, counting null optionals
     * as 0, so equal phrases hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + phrase.hashCode()
        result = 31 * result + translation.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + (example?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Phrase(id=$id, " +
                "phrase=$phrase, " +
                "translation=$translation, " +
                "image=$image, " +
                "definition=$definition, " +
                "example=$example" +
                ")"
    }
}
