/*
 * Sorts Content items newest first by comparing createdAt with the operands swapped.
 */
package app.domain.interactors

import app.content.model.Content

class ScoreDescComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as Content).createdAt,
            (o1 as Content).createdAt
        )
    }
}
