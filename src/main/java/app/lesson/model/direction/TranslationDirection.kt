/*
 * Two ways a translation can run: from target to source, or the reverse.
 */
package app.lesson.model.direction

enum class TranslationDirection {
    TargetToSource, SourceToTarget
}
