package courses.summary.lessonitem

import app.lesson.exercise.ExercisePhrase

/** Holds [phrase] and checked status. Uses [text] with item text. */
class PhraseItem(
    val phrase: ExercisePhrase,
    override val isChecked: Boolean,
    override val canBeChecked: Boolean
) : LessonItem(phrase.phrase, isChecked, canBeChecked) {

  /**
   * Items are equal when their phrase ids match; checked flags and other phrase fields are not
   * compared.
   */
  override fun equals(other: Any?) =
      other is PhraseItem && other.phrase.id == phrase.id

  override fun hashCode(): Int {
    return phrase.id.hashCode()
  }

  /** The same phrase with the checked flag set as given. */
  fun copy(checked: Boolean = isChecked) = PhraseItem(phrase, checked, canBeChecked)

  override fun toString() = "PhraseItem(phrase=$phrase, isChecked=$isChecked, canBeChecked=$canBeChecked)"
}
