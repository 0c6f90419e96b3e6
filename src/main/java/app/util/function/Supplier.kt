/*
 * Functional interface that produces a T on each call, called as supplier() through invoke.
 */
package app.util.function

fun interface Supplier<T> {
    operator fun invoke(): T
}
