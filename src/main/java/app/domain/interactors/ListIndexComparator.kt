/*
 * Orders Content items by the position of their id in the LibraryInteractor's genreIds list.
 */
package app.domain.interactors

import app.content.model.Content

class ListIndexComparator<T>(private val courseOrder: LibraryInteractor) : Comparator<T> {

    /**
     * Ids missing from genreIds get index -1, so they sort before the listed ones. Non-Content
     * items throw ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            courseOrder.genreIds.indexOf((o1 as Content).id),
            courseOrder.genreIds.indexOf((o2 as Content).id)
        )
    }
}
