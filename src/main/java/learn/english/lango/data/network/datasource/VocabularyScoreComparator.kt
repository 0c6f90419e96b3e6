/*
 * Sorts lesson items by their position, lowest first; each compared value is cast to
 * LessonItemBase.
 */
package learn.english.lango.data.network.datasource

import api.model.lesson.LessonItemBase

class VocabularyScoreComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as LessonItemBase).position, (second as LessonItemBase).position)
    }
}
