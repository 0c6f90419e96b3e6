/*
 * A word record read from sync JSON: besides the base fields it carries lemma, transcript, part of
 * speech, image, video, a train-with-image flag and definition and example maps, all nullable.
 */
package app.data.vocab.sync.model

import com.google.gson.annotations.SerializedName

class VocabularyWordItem : VocabularyItemRecord() {

    @SerializedName("lemma")
    private val lemma: String? = null

    @SerializedName("transcript")
    private val transcript: String? = null

    @SerializedName("pos")
    private val partOfSpeech: String? = null

    @SerializedName("definition")
    private val definition: HashMap<String, String>? = null

    /**
     * Unlike the phrase record's translation map, translations here are a plain list of strings.
     */
    @SerializedName("translation")
    private val translation: MutableList<String>? = null

    @SerializedName("example")
    private val example: HashMap<String, String>? = null

    @SerializedName("image")
    private val image: String? = null

    /**
     * Public and nullable, so null means the JSON had no such key.
     */
    @SerializedName("is_train_with_image")
    val trainWithImage: Boolean? = null

    @SerializedName("video")
    private val video: String? = null

    fun getDefinition() = definition

    fun getExample() = example

    fun getImage() = image

    fun getLemma() = lemma

    fun getPartOfSpeech() = partOfSpeech

    fun getTranscript() = transcript

    fun getTranslation() = translation

    fun getVideo() = video
}
