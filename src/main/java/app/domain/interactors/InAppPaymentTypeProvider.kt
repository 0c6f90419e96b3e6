/*
 * Chooses the in-app payment type from the remote config test variant, "b" giving PS_LANGO_3 and
 * any other value PS_LANGO_2, then logs the chosen name to analytics on every call before
 * returning it.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier
import learn.english.lango.presentation.payments.model.InAppPaymentType

class InAppPaymentTypeProvider(private val userRepository: UserRepository) :
    Supplier<InAppPaymentType> {

    override fun invoke() = run {
        val type = when (userRepository.remoteConfigDataSource.getPaymentTestVariant()) {
            "b" -> InAppPaymentType.PS_LANGO_3
            else -> InAppPaymentType.PS_LANGO_2
        }

        userRepository.analyticsManager.logEvent(mapOf("inner_payment_test" to type.name))
        return@run type
    }
}
