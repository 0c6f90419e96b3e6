package app.net.result

/**
 * A type which handles corresponding values are either `Success` or `Failure`.
 * If the value is `Success`, then it contains a success value which application wants.
 * Otherwise, it means the application has a failure.
 */
sealed class Result2<out V, out E: Exception> {
    /**
     * V is bounded by Any, so value is never null and hashCode needs no null check.
     */
    class Success<out V: Any, out E: Exception>(val value: V) : Result2<V, E>() {
        /**
         * Only the value is compared; type arguments are erased, so Successes with equal values
         * match whatever their error types.
         */
        override fun equals(other: Any?): Boolean = other === this || other is Success<*, *> && value == other.value
        override fun hashCode(): Int = value.hashCode()
        override fun toString(): String = "[Success: $value]"
    }

    class Failure<out V, out E: Exception>(val error: E) : Result2<V, E>() {
        /**
         * Equal errors make equal Failures, regardless of V.
         */
        override fun equals(other: Any?): Boolean = other === this || other is Failure<*, *> && error == other.error
        override fun hashCode(): Int = error.hashCode()
        override fun toString(): String = "[Failure: $error]"
    }
}
