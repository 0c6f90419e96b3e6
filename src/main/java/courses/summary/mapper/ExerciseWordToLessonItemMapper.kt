package courses.summary.mapper

import app.lesson.exercise.ExerciseWord
import courses.summary.lessonitem.WordItem

/** Maps words to [WordItem] and sets up if word has been marked as checked. */
class ExerciseWordToLessonItemMapper {

  /**
   * Maps words to [WordItem] and sets up if word has been marked as checked.
   *
   * @param words to map
   * @param isChecked function that defines if item has been marked as checked or no
   */
  suspend fun map(
      words: List<ExerciseWord>,
      isChecked: suspend (id: Int) -> Boolean
  ): List<WordItem> = words.map { word ->
    val checked = isChecked(word.id)
    // canBeChecked is always the inverse of checked: a word already marked checked cannot be
    // checked again.
    WordItem(word, checked, !checked)
  }

  suspend fun mapWords(words: List<ExerciseWord>, isChecked: suspend (id: Int) -> Boolean): List<WordItem> =
      map(words, isChecked)
}
