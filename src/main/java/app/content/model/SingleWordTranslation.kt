package app.content.model

/**
 * A word with its translations and optional details such as definition, example and media.
 */
data class SingleWordTranslation(
    val id: Int,
    val word: String,
    val translations: List<String>,
    val lemma: String,
    val pos: String?,
    val transcript: String?,
    val definition: HashMap<String, String>?,
    val example: HashMap<String, String>?,
    val image: String?,
    val video: String?,
    val trainWithImage: Boolean
)
