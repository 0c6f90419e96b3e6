package app.content.model

/**
 * Types of [Tag].
 */
enum class TagType(
    /**
     * Numeric key of the type in the API.
     */
    val apiKey: Int,
    val settingsEditEventName: String,
    val paramName: String
) {
    MOTIVATION(1, "", ""),
    THEME(
        2,
        "t_sets_at_scr_close",
        "themes"
    ),
    GENRE(
        3,
        "t_sets_bg_scr_close",
        "genres"
    );

    companion object {
        /**
         * An unknown apiKey throws NoSuchElementException; there is no fallback here.
         */
        fun fromApiKey(apiKey: Int) = TagType.values().first { it.apiKey == apiKey }
    }
}
