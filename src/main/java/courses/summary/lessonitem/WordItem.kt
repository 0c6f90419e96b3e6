package courses.summary.lessonitem

import app.lesson.exercise.ExerciseWord

/** Holds [word] and checked status. Uses [text] with item text. */
class WordItem(
    val word: ExerciseWord,
    override val isChecked: Boolean,
    override val canBeChecked: Boolean
) : LessonItem(word.word, isChecked, canBeChecked) {

  /**
   * Items are equal when their word ids match, regardless of checked flags or other word fields.
   */
  override fun equals(other: Any?) =
      other is WordItem && other.word.id == word.id

  override fun hashCode(): Int {
    return word.id.hashCode()
  }

  /** The same word with the checked flag set as given. */
  fun copy(checked: Boolean = isChecked) = WordItem(word, checked, canBeChecked)

  override fun toString() = "WordItem(word=$word, isChecked=$isChecked, canBeChecked=$canBeChecked)"
}
