/*
 * Sorts Content elements by where their id sits in the owner's levelIds; ids not in that list get
 * index -1 and sort first.
 */
package app.domain.interactors

import app.content.model.Content
import java.util.Comparator

class SecondListComparator<T>(val owner: LibraryInteractor): Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        owner.levelIds.indexOf((o1 as Content).id),
        owner.levelIds.indexOf((o2 as Content).id),
    )
}
