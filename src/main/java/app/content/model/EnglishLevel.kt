/*
 * Maps CEFR levels to numeric ids and formats a level with a sub-level.
 */
package app.content.model

import java.util.Locale

/**
 * Levels of English language according to Common European Framework of Reference
 */
enum class EnglishLevel(val id: Int, val title: String) {
    A1(id = 1, title = "A1"),
    A2(id = 2, title = "A2"),
    B1(id = 3, title = "B1"),
    B2(id = 4, title = "B2"),
    C1(id = 5, title = "C1"),
    C2(id = 6, title = "C2");

    /**
     * For B1 with subLevel 2 this returns "B1.2 " with a trailing space, and Locale.ENGLISH keeps
     * the digits the same on any device locale.
     */
    fun formatWithSubLevel(subLevel: Int): String {
        return englishLevelTemplate.format(Locale.ENGLISH, title, subLevel)
    }

    companion object {
        private const val englishLevelTemplate = "%s.%d "
        /**
         * An unknown id, such as 7, falls back to A1.
         */
        fun fromId(id: Int) = values().find { it.id == id } ?: A1
    }
}
