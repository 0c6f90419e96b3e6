/*
 * Holds one vocabulary word with its translations, optional per-language definition and example
 * maps, and media links, and lets it cross Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Translations are a count followed by
 * strings. Each nullable map is a 1/0 flag, then a count, then key and value pairs. Nullable
 * strings are written directly. The final int is trainWithImage, read inside the constructor call
 * after video.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Word(
    val id: Int,
    val lemma: String,
    val translations: Set<String>,
    val pos: String?,
    val transcript: String?,
    val definition: HashMap<String, String>?,
    val example: HashMap<String, String>?,
    val image: String?,
    val video: String?,
    val trainWithImage: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(lemma)
        // Translations have no presence flag, so an empty set writes only a count of 0.
        parcel.writeInt(translations.size)
        translations.forEach { parcel.writeString(it) }
        parcel.writeString(pos)
        parcel.writeString(transcript)
        if (definition != null) {
            parcel.writeInt(1)
            parcel.writeInt(definition.size)
            // Each entry writes its language key first and then its text, which is the order
            // createFromParcel reads them back in.
            definition.entries.forEach { (language, definition) ->
                parcel.writeString(language)
                parcel.writeString(definition)
            }
        } else {
            parcel.writeInt(0)
        }
        if (example != null) {
            parcel.writeInt(1)
            parcel.writeInt(example.size)
            example.entries.forEach { (language, example) ->
                parcel.writeString(language)
                parcel.writeString(example)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        parcel.writeString(video)
        parcel.writeInt(if (trainWithImage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word {
            val id = parcel.readInt()
            val lemma = parcel.readString()!!
            val translationsCount = parcel.readInt()
            // The while loop runs exactly translationsCount times: a count of 3 reads three
            // strings. The LinkedHashSet keeps them in the order they were written.
            val translations = LinkedHashSet<String>(translationsCount).apply {
                var size = translationsCount
                while (size-- > 0) add(parcel.readString()!!)
            }
            val pos = parcel.readString()
            val transcript = parcel.readString()
            val definition: HashMap<String, String>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val hashMap = HashMap<String, String>(size)
                // Kotlin evaluates arguments left to right, so the key is read before its value. A
                // size of 0 yields an empty map, not null.
                repeat(size) { hashMap.put(parcel.readString()!!, parcel.readString()!!) }
                hashMap
            } else {
                null
            }
            val example: HashMap<String, String>? = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val hashMap = HashMap<String, String>(size)
                repeat(size) { hashMap.put(parcel.readString()!!, parcel.readString()!!) }
                hashMap
            } else {
                null
            }
            val image = parcel.readString()
            val video = parcel.readString()
            return Word(
                id,
                lemma,
                translations,
                pos,
                transcript,
                definition,
                example,
                image,
                video,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Word?> = arrayOfNulls(size)
    }
}
