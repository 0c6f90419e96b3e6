/*
 * Sets the given holder's animating flag to true when run.
 */
package app.vocabulary.adapter

class ResetAnimatingRunnable(
    private val holder: WordOfTheDayAdapter.WordOfTheDayViewHolder,
) : Runnable {

    override fun run() {
        holder.isAnimating = true
    }
}
