/*
 * Marks the holder as mid-flip when the first half-turn starts.
 */
package app.bradalio

class FlipBusyRunnable(
    private val holder: BradaLioAdapter.WordViewHolder,
) : Runnable {
    override fun run() {
        holder.isFlipping = true
    }
}
