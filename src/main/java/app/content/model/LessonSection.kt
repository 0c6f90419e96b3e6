/*
 * Pairs a LessonSection2 value with localized title and description maps and an image; the
 * companion getter re-reads LessonSection2.supportedSections on each access.
 */
package app.content.model

import java.util.HashMap

data class LessonSection(
    val section: app.content.model.LessonSection2,
    val title: HashMap<String, String>,
    val description: HashMap<String, String>,
    val image: String
) {
    companion object {
        /** The sections the lesson preview shows (see LessonSection2.supportedSections). */
        val supportedSections: List<LessonSection2> get() = LessonSection2.supportedSections
    }
}
