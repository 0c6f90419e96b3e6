/*
 * Orders items by their Lesson order field. Every item must be a Lesson, or compare throws
 * ClassCastException.
 */
package app.courses.lesson

import app.content.model.Lesson

class LessonOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Lesson).order, (o2 as Lesson).order)

    }
}
