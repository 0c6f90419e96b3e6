/*
 * Maps each exercise kind to an integer id, with UNSPECIFIED (-1) as the fallback for unknown ids.
 */
package app.lesson.exercise

enum class ExerciseType(val id: Int) {
    PhrasesPreview(1),
    SentenceBuilderTtS(2),
    SentenceBuilderStT(3),
    Audition(4),
    FillTheGap(5),
    TranslatePhraseTtS(6),
    TranslatePhraseStT(7),
    TranslateWordTtS(8),
    TranslateWordStT(9),
    LessonSummary(10),
    TrueOrFalse(11),
    StoryIntro(12),
    Story(13),
    StoryLoading(14),
    PelteVio(15),
    UNSPECIFIED(-1);

    companion object {
        /**
         * Scans every constant in declaration order; findById(99) finds no match and returns
         * UNSPECIFIED, never null.
         */
        fun findById(id: Int): ExerciseType {
            for (item in values()) {
                if (item.id == id) {
                    return item
                }
            }
            return UNSPECIFIED
        }
        /**
         * Same lookup as findById.
         */
        fun fromValue(value: Int) = findById(value)
    }
}
