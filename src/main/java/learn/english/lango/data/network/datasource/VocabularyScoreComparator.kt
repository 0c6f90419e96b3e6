package learn.english.lango.data.network.datasource

import k0.l.a.f.b.b
import api.model.lesson.LessonItemBase

class VocabularyScoreComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast to LessonItemBase; any other type throws ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        return b.E0((first as LessonItemBase).position, (second as LessonItemBase).position)
    }
}
