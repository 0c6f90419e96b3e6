/*
 * Predicate that accepts a string only when it has zero length.
 */
package app.reader.epub

import java.util.function.Predicate

object EmptyStringFilter : Predicate<String> {
    override fun test(value: String) = value.isEmpty()
}
