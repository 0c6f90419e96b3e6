/*
 * Runnable posted by the payment fragment that attaches the pulse animation container to the
 * continue button.
 */
package learn.english.lango.presentation.payments

import learn.english.lango.databinding.FragmentPaymentLango2BBinding

class PulseStartRunnable(private val binding: FragmentPaymentLango2BBinding) : Runnable {
	override fun run() {
		binding.pulseContainer.attach(binding.btnContinue)
	}
}
