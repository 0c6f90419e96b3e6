/*
 * Declares the contract a pulse controller implements: lifecycle calls, read-only status
 * properties, a LiveData stream of ShowAction values for observers, and calls that push text,
 * progress and counters to a display. No call order is enforced at this level.
 */
package app.pulse.control

import androidx.lifecycle.LiveData
import tech.torravel.npscore.models.ShowAction

public interface PulseController {
    public fun start()
    public fun stop()
    public fun pause()
    public fun resume()
    public fun reset()
    public fun release()
    public val stateName: String
    public val isActive: Boolean
    public val showAction: LiveData<ShowAction>

    public fun updateState(message: String, isSuccess: Boolean)
    public fun showMessage(text: String)
    public fun hideMessage(text: String)
    public fun dismiss()
    public fun refresh()
    public fun setProgress(progress: Int)
    public fun setTitle(text: String)
    public fun showCounter(title: String, action: Int)
    public fun playTrack(text: String)

    public companion object {
        // Compile-time constant, reachable as PulseController.initialFrame without any instance.
        public const val initialFrame: Int = 0
    }
}
