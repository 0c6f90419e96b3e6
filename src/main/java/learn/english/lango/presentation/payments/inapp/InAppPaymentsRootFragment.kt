/*
 * Hosts a nested navigation graph for in-app payment screens and lets the view model decide which
 * screen it shows. The payment type comes from the fragment arguments and is handed to the view
 * model when the view model is created. Once the view exists, three view model streams drive the
 * screen. Each selected screen restarts the nested graph at that screen. A paid user sends the
 * parent navigation to home. The loading flag shows or hides a progress view. Selection callbacks
 * pass the chosen purchases on to the view model.
 */
package learn.english.lango.presentation.payments.inapp

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.fragment.BaseNavHostFragment
import app.util.observeErrors
import learn.english.lango.utils2.SelectionListener
import app.ui.binding.FrameContentBinding as FragmentInAppPaymentsRootBinding
import learn.english.lango.huawei.R
import learn.english.lango.presentation.payments.model.InAppPaymentType
import app.product.model.Purchase
import app.payments.inapp.InAppPaymentsRootFragmentArgs
import app.payments.inapp.InAppPaymentsViewModel
import app.payments.inapp.RestorePurchasesCoroutine
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InAppPaymentsRootFragment : BaseNavHostFragment(R.layout.fragment_in_app_payments_root,
    R.id.navContainerInAppPayments), SelectionListener {

    private val binding by viewBinding(BindingFactory())

    /**
     * Read lazily, because requireArguments only works once arguments are attached. The view
     * model's parameters lambda is the first thing to read it.
     */
    private val paymentType: InAppPaymentType by lazy {
        InAppPaymentsRootFragmentArgs.fromBundle(requireArguments()).paymentType
    }

    private val viewModel: InAppPaymentsViewModel by viewModel { parametersOf(paymentType) }
    /**
     * This is the parent fragment's controller, not the nested host's. Navigating or popping with
     * it leaves the payments flow.
     */
    @get:JvmName("getParentNavController")
    private val navController by lazy { requireParentFragment().findNavController() }

    override fun onItemsSelected(purchases: Set<Purchase>) {
        viewModel.runCoroutine(showLoading = true, block = RestorePurchasesCoroutine(viewModel, purchases))
    }

    override fun onItemsDeselected(purchases: Set<Purchase>) {
        viewModel.purchase(purchases)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeErrors(viewModel)
        // Every emission rebuilds the nested graph with the given screen as its start destination.
        // The screen data is bundled under "ARG_SCREEN_DATA" only when it is non-null, and
        // otherwise no args are passed.
        viewModel.selectedScreen.observe(viewLifecycleOwner, Observer { (paymentType, screenData) ->
            navigate(graphId = R.navigation.graph_in_app_payments, startDestinationId = paymentType.screenId,
                args = screenData?.let { bundleOf("ARG_SCREEN_DATA" to it) })
        })
        viewModel.uiState.observe(viewLifecycleOwner, Observer { user ->
            if (user.isPaid) {
                // Leaves the payments flow as soon as the user is paid.
                navController.navigate(R.id.global_action_open_home)
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            binding.viewProgress.isVisible = loading
        })
    }

    override fun onSelectionCleared() {
        // Clearing the selection closes the whole payments flow by popping the parent back stack.
        navController.popBackStack()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    private class BindingFactory : (Fragment) -> FragmentInAppPaymentsRootBinding {
        override fun invoke(fragment: Fragment) =
            FragmentInAppPaymentsRootBinding.bind(fragment.requireView())
    }
}
