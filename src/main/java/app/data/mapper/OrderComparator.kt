/*
 * Orders lesson entities ascending by their order field, for sorting lessons before they are
 * mapped.
 */
package app.data.mapper

import app.data.entity.progress.LessonEntity

internal class OrderComparator: Comparator<LessonEntity> {
    override fun compare(o1: LessonEntity, o2: LessonEntity): Int {
        return compareValues(o1.order, o2.order)
    }
}
