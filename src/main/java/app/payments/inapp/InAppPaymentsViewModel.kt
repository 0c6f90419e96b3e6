/*
 * Backs the paywall screen. It settles which payment type to show, publishes the current user and
 * the onboarding screen data that matches that type, and starts purchase validation. The type is
 * fixed when the view model is built, so init, purchase and the restore extension in
 * RestorePurchasesCoroutine all see the same value.
 */
package app.payments.inapp

import app.analytics.AnalyticsManager
import app.content.model.User
import app.domain.interactors.InAppPaymentTypeProvider
import app.domain.interactors.OnboardingRepositoryWrapper
import app.domain.interactors.UserContentFlowProvider
import app.domain.interactors.UserSessionInteractor
import app.domain.interactors.ValidatePurchaseInteractor
import app.product.model.Purchase
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.presentation.payments.model.InAppPaymentType

class InAppPaymentsViewModel(
    predefinedInAppPaymentType: InAppPaymentType,
    private val purchaseInteractor: ValidatePurchaseInteractor,
    val restorePurchaseInteractor: UserSessionInteractor,
    val analyticsManager: AnalyticsManager,
    private val getObFlow: OnboardingRepositoryWrapper,
    getUpdatableUserInteractor: UserContentFlowProvider,
    getInAppPaymentTypeInteractor: InAppPaymentTypeProvider
) : BaseViewModel() {

    /**
     * A predefined type wins. Only NOT_DEFINED, for example from a bundle without payment_type,
     * falls through to the provider.
     */
    val inAppPaymentType = if (predefinedInAppPaymentType != InAppPaymentType.NOT_DEFINED) {
        predefinedInAppPaymentType
    } else getInAppPaymentTypeInteractor.invoke()

    val uiState = MutableLiveData<User>()
    val selectedScreen = MutableLiveData<Pair<InAppPaymentType, ScreenData?>>()


    init {
        val userFlow = getUpdatableUserInteractor.invoke()
        // distinctUntilChanged drops equal consecutive users before they reach subscribeToFlow.
        subscribeToFlow(uiState, userFlow.distinctUntilChanged())
        runCoroutine {
            val flow = getObFlow.repository.fetchObFlow()
            // obScreen is null when no fetched screen matches the type's obScreen, so
            // selectedScreen observers must handle a null ScreenData.
            val obScreen = flow.data.firstOrNull { it.screen == inAppPaymentType.obScreen }
            selectedScreen.value = inAppPaymentType to obScreen
        }
    }

    /**
     * Returns the Job so that a caller can join or cancel the validation; the block is started
     * with showLoading set to true.
     */
    fun purchase(purchases: Set<Purchase>): Job {
        return runCoroutine(showLoading = true) {
            purchaseInteractor.invoke(purchases)
        }
    }

}
