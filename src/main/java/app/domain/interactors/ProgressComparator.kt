package app.domain.interactors

import app.content.model.Content
import java.util.Comparator

// Orders contents by creation time, newest first.
class ProgressComparator<T>: Comparator<T> {
    /**
     * o2 is passed first to reverse the order; non-Content arguments throw ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o2 as Content).createdAt,
        (o1 as Content).createdAt,
    )
}
