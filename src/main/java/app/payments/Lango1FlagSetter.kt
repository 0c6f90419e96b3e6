/*
 * Callback that sets videoPending to true on the PaymentLango1Fragment each time it is invoked.
 */
package app.payments

import learn.english.lango.presentation.payments.PaymentLango1Fragment

class Lango1FlagSetter(
    private val fragment: PaymentLango1Fragment,
    text: String
) : () -> Unit {

    override fun invoke() {
        fragment.videoPending = true
    }

}
