/*
 * A phrase record read from sync JSON: it adds the phrase text, an image and three string maps
 * (translation, definition, example) to the base record's fields, each exposed through a getter.
 */
package app.data.vocab.sync.model

import com.google.gson.annotations.SerializedName

class VocabularyPhraseItem : VocabularyItemRecord() {

    @SerializedName("phrase")
    private val phrase: String? = null

    /**
     * Map keys come straight from the JSON object; the field stays null when its key is absent.
     */
    @SerializedName("translation")
    private val translation: HashMap<String, String>? = null

    @SerializedName("definition")
    private val definition: HashMap<String, String>? = null

    @SerializedName("example")
    private val example: HashMap<String, String>? = null

    @SerializedName("image")
    private val image: String? = null

    fun getDefinition(): HashMap<String, String>? {
        return definition
    }

    fun getExample(): HashMap<String, String>? {
        return example
    }

    fun getImage(): String? {
        return image
    }

    fun getPhrase(): String? {
        return phrase
    }

    fun getTranslation(): HashMap<String, String>? {
        return translation
    }
}
