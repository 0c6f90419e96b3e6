/*
 * Callback contract told when an emitter on a KonfettiView starts and ends, along with the
 * emitter's index.
 */
package konfetti.listener

import nl.dionsegijn.konfetti.emitters.Emitter
import nl.dionsegijn.konfetti.KonfettiView

interface KonfettiListener {
    fun onStart(konfettiView: KonfettiView, emitter: Emitter, index: Int)

    fun onEnd(konfettiView: KonfettiView, emitter: Emitter, index: Int)
}
