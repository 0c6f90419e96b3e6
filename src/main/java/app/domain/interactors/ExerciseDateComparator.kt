/*
 * Sorts content items newest first by passing createdAt to compareValues in swapped order.
 */
package app.domain.interactors

import java.util.Comparator
import app.content.model.Content

// Orders items by descending createdAt
class ExerciseDateComparator<T> : Comparator<T> {

    /**
     * Elements must be Content; any other type makes the cast throw.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Content).createdAt, (o1 as Content).createdAt)
    }
}
