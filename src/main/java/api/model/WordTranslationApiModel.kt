/*
 * Holds one dictionary entry with its translations, lemma, part of speech, transcript, media links
 * and the date it was added, mapped by Gson through the keys in @SerializedName.
 */
package api.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * Every property is a var with a default, so Kotlin also generates a no-argument constructor.
 * definition and example map string keys to strings, and addedAt uses the ThreeTen LocalDate type.
 */
data class WordTranslationApiModel(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("translations")
        var translations: List<String>? = null,

        @SerializedName("lemma")
        var lemma: String? = null,

        @SerializedName("pos")
        var pos: String? = null,

        @SerializedName("transcript")
        var transcript: String? = null,

        @SerializedName("definition")
        var definition: HashMap<String, String>? = null,

        @SerializedName("example")
        var example: HashMap<String, String>? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("video")
        var video: String? = null,

        @SerializedName("is_train_with_image")
        var isTrainWithImage: Boolean? = null,

        @SerializedName("added_at")
        var addedAt: LocalDate? = null
)
