package courses.summary.mapper

import app.lesson.exercise.ExercisePhrase
import courses.summary.lessonitem.PhraseItem

/** Maps phrases to [PhraseItem] and sets up if phrase has been marked as checked. */
class ExercisePhraseToLessonItemMapper {

  /**
   * Maps phrases to [PhraseItem] and sets up if phrase has been marked as checked.
   *
   * @param phrases to map
   * @param isChecked function that defines if item has been marked as checked or no
   */
  suspend fun map(
      phrases: List<ExercisePhrase>,
      isChecked: suspend (id: Int) -> Boolean
  ): List<PhraseItem> = phrases.map { phrase ->
    val checked = isChecked(phrase.id)
    // isChecked runs once per phrase, in order; canBeChecked is always the opposite, so checked
    // phrases cannot be checked again.
    PhraseItem(phrase, checked, !checked)
  }

  suspend fun mapPhrases(phrases: List<ExercisePhrase>, isChecked: suspend (id: Int) -> Boolean): List<PhraseItem> =
      map(phrases, isChecked)
}
