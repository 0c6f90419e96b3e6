/*
 * Quiz directions between the two languages, each with its analytics name.
 */
package learn.english.lango.domain.model

enum class TranslationQuizType(val analyticsName: String) {
    SOURCE_TO_TARGET("source_2_target"),
    TARGET_TO_SOURCE("target_2_source")
}
