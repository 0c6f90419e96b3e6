/*
 * Names three analytics events, each carrying the string key it is reported under.
 */
package app.content.model

enum class AnalyticsEvent(val key: String) {
    WordsTrainingCompletion("words_training_completion"),
    LessonCompletion("lesson_completion"),
    ReaderClose("reader_close");

    companion object
}
