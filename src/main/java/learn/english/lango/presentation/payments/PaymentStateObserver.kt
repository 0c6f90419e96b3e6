/*
 * Handles the fragment's isLoading and isResumed LiveData with a single class, choosing the branch
 * by callbacksCount. A count of 0 shows or hides the progress overlay, and a count of 1 reloads
 * media on resume while videoPending is set. Values are cast to Boolean, and any other count
 * throws on the first update.
 */
package learn.english.lango.presentation.payments

import android.view.View
import androidx.lifecycle.Observer

class PaymentStateObserver<T>(
	private val callbacksCount: Int,
	private val fragment: PaymentLango2BFragment
) : Observer<T> {

	override fun onChanged(t: T) {
		when (callbacksCount) {
			0 -> {
				(t as Boolean).let { isLoading ->
					fragment.binding.viewProgress.visibility =
						if (isLoading) View.VISIBLE else View.GONE
				}
			}
			1 -> {
				(t as Boolean).let { isResumed ->
					if (isResumed) {
						if (fragment.videoPending) {
							fragment.loadPaymentMedia()
						}
					}
				}
			}
			else -> throw NullPointerException()
		}
	}
}
