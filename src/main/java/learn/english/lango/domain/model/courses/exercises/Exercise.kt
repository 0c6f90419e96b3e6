package learn.english.lango.domain.model.courses.exercises

import android.os.Parcelable
import learn.english.lango.domain.model.ExerciseStatus
import learn.english.lango.domain.model.SectionType
import learn.english.lango.domain.model.vocabulary.ContentType

/**
 * Base for the exercise models. Subclasses override these properties and each implements its own
 * Parcelable writing and reading.
 */
abstract class Exercise(
    open val id: Int,
    open val sectionType: SectionType,
    open val contentType: ContentType,
    open val status: ExerciseStatus
) : Parcelable
