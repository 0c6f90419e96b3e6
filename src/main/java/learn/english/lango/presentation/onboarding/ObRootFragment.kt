/*
 * Hosts the onboarding screens in a nested navigation host and drives it from ObRootViewModel.
 * onCreate builds the graph so that it starts at the first screen of the view model's flow. After
 * that, each new currentScreenIndex value becomes a navigation action, and the screen index is
 * passed in the arguments. onDestinationChanged reads that index back to update the progress bar,
 * the toolbar and the back-button state. Purchase selection callbacks and purchaseSuccess report
 * the current screen as passed, and onBoardingFinished leaves through the activity's root
 * controller. The listeners are registered in onViewCreated and removed again in onDestroyView.
 */
package learn.english.lango.presentation.onboarding

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import app.ui.fragment.BaseNavHostFragment
import app.ui.fragment.ContainerMarker
import app.util.bindError
import app.util.canHandleBackPress
import app.util.clicks
import app.util.overrideUiMode
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.product.model.Purchase
import app.content.model.ObFlow
import app.onboarding.viewmodel.ObRootViewModel
import learn.english.lango.utils2.SelectionListener
import learn.english.lango.databinding.FragmentObRootBinding
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.ScreenData
import learn.english.lango.domain.model.onboarding.TargetLevel
import learn.english.lango.huawei.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment for onboarding flow screens
 * Displays a flow of fragments as the screens
 */
class ObRootFragment :
    BaseNavHostFragment(R.layout.fragment_ob_root, R.id.navContainerObRoot),
    NavController.OnDestinationChangedListener,
    SelectionListener {

    /**
     * The binding is only usable while the view exists, so every callback that touches it must be
     * registered after onViewCreated and removed by onDestroyView.
     */
    private val binding by viewBinding(FragmentObRootBinding::bind)

    /**
     * Viewmodel of the onboarding flow
     */
    private val viewModel: ObRootViewModel by viewModel()

    /**
     * The flow is read from the view model once, on first access, which happens in onCreate, and
     * the same instance is reused afterwards.
     */
    private val flow: ObFlow by lazy { viewModel.obFlow }

    /**
     * Animator to set progress bar
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * [NavController] of the root navigation host
     */
    private val rootNavController: NavController by lazy {
        // This is the activity's root controller, used to leave onboarding. It is not this host's
        // navController.
        requireActivity().findNavController(R.id.navHostFragmentRoot)
    }

    /**
     * Listener to handle visibility of back button
     * Do not show button for all the [ContainerMarker] and
     * main fragments (for which [canGoBack] returns false)
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            // Runs for every fragment view created under parentFragmentManager, including nested
            // managers, because it is registered as recursive; canGoBack uses the currentIndex
            // most recently stored by onDestinationChanged.
            binding.ivBack.visibility = if (f is ContainerMarker || !canGoBack()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Current screen index to set appropriate progress
     */
    private var currentIndex: Int = 0

    /**
     * Flag to handle progress bar visibility
     */
    private var progressEnabled: Boolean = true

    /**
     * Modify insets to add header offset if necessary
     */
    override fun adjustInsets(insetsRect: Rect): Rect {
        // Mutates the incoming Rect and returns it. For example, a top inset of 24 with a toolbar
        // height of 56 becomes 80 while progress is enabled and stays 24 otherwise.
        insetsRect.top = if (progressEnabled) {
            insetsRect.top + resources.getDimensionPixelSize(R.dimen.ob_toolbar_height)
        } else {
            insetsRect.top
        }
        return insetsRect
    }

    /*
     * Determines if there is previous non payment step
     * */
    private fun canGoBack(): Boolean = flow.getScreenAt(currentIndex - 1)?.isPayment == false

    /**
     * Create arguments for next step
     */
    private fun createArguments(screenIndex: Int, screenData: ScreenData): Bundle = bundleOf(
        "ARG_FLOW_SCREEN_INDEX" to screenIndex
    ).apply {
        /* Add screen data if current screen is about payment */
        if (screenData.isPayment) {
            // Only payment screens receive their ScreenData as a parcelable; other screens get
            // just the index.
            putParcelable("ARG_SCREEN_DATA", screenData)
        }
        /* Add value of target level for the instant payments screen */
        if (screenData.screen == ObScreen.PAYMENTS_LANGO4_INSTANT) {
            // Falls back to B1 when there are no sign-up params yet or they carry no target level.
            val value = viewModel.signUpParams.value?.targetLevel ?: TargetLevel.B1
            putSerializable("ARG_TARGET_LEVEL", value)
        }
    }

    /**
     * Purchases have been selected
     */
    override fun onItemsSelected(purchases: Set<Purchase>) {
        // The identifier comes from the screen at currentIndex, so it names the screen the user is
        // on when the purchases are selected.
        val screenName = viewModel.getScreenData(currentIndex).buildIdentifier()
        // The work runs through the view model's runCoroutine with the loading flag requested; the
        // loading LiveData observed below toggles viewProgress.
        viewModel.runCoroutine(showLoading = true) { viewModel.restorePurchases(purchases, screenName) }
    }

    /**
     * Purchases have been deselected
     */
    override fun onItemsDeselected(purchases: Set<Purchase>) {
        viewModel.runCoroutine(showLoading = true) { viewModel.purchaseMade(purchases) }
    }

    /**
     * Updates progress and toolbar for the new destination
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Defaults to index 0 when the destination has no arguments or lacks the key.
        currentIndex = arguments?.getInt("ARG_FLOW_SCREEN_INDEX", 0) ?: 0
        // True when any later screen is a payment screen. With the flow [A, B, Pay], index 0
        // leaves [B, Pay] and gives true; index 2 leaves an empty list and gives false, so the bar
        // is shown only when no payment remains ahead.
        val isPaymentRemains = flow.data
            .drop(currentIndex + 1)
            .any { it.isPayment }
        progressEnabled = arguments?.getBoolean("ARG_PROGRESS_ENABLED", true) ?: true

        with(binding) {
            val totalProgress = flow.data.size
            // Fraction of the flow reached, counting the current screen. With 4 screens and index
            // 1, this is 2/4 = 0.5, which maps to 500 of the max of 1000.
            val currentProgress = (currentIndex + 1).toFloat() / totalProgress
            pbObProgress.visibility = if (!isPaymentRemains) View.VISIBLE else View.GONE

            if (!isPaymentRemains) {
                // Cancels an animation that is still running so two animators do not write
                // progress at the same time.
                progressAnimator?.run {
                    if (isRunning) {
                        cancel()
                    }
                }
                val progressToSet = (1000 * currentProgress).toInt()
                // Starts from the bar's present value, so the bar moves smoothly from where it is
                // rather than jumping.
                val animator = ObjectAnimator.ofInt(pbObProgress, "progress", pbObProgress.progress, progressToSet)
                animator
                    .setDuration(300L)
                    .also { progressAnimator = it }
                    .start()
            }

            // Acts only when the requested toolbar state differs from its current visibility, so
            // repeated destinations with the same flag do nothing.
            if (progressEnabled != (toolbar.visibility == View.VISIBLE)) {
                if (progressEnabled) {
                    val interpolator = LinearInterpolator()
                    /* Fade the toolbar in */
                    if (toolbar.visibility != View.VISIBLE) {
                        // Alpha is set to 0 before the toolbar becomes visible so the fade-in
                        // starts fully transparent.
                        toolbar.alpha = 0f
                        toolbar.visibility = View.VISIBLE
                        toolbar.animate()
                            .alpha(1f)
                            .setDuration(300L)
                            .setInterpolator(interpolator)
                            .withStartAction { }
                            .withEndAction { }
                            .start()
                    }
                } else {
                    val interpolator = LinearInterpolator()
                    /* Fade the toolbar out and hide it at the end */
                    if (toolbar.visibility == View.VISIBLE) {
                        // The toolbar is set to GONE only in the end action, after the fade-out
                        // finishes.
                        toolbar.animate()
                            .alpha(0f)
                            .setDuration(300L)
                            .setInterpolator(interpolator)
                            .withStartAction { }
                            .withEndAction { toolbar.visibility = View.GONE }
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Creates initial navigation graph
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when the flow has no screens. Otherwise the graph starts at
        // the first screen's destination with index 0 in its arguments.
        val data = flow.getScreenAt(0) ?: error("Flow cannot be empty")
        navigate(
            graphId = R.navigation.graph_onboarding,
            startDestinationId = data.screen.screenId,
            args = createArguments(0, data)
        )
    }

    override fun wrapContext(context: Context): Context =
        ContextThemeWrapper(context, R.style.AppTheme).apply {
            overrideUiMode(context, 16)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindError(viewModel)
        // The callback is tied to the view lifecycle. It always consumes the press: when the
        // previous screen is a payment screen or missing, back does nothing. Otherwise the nested
        // stack is popped, and the activity finishes if nothing could be popped.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (canGoBack()) {
                    if (requireActivity().canHandleBackPress(parentFragmentManager) &&
                        !navController.popBackStack()
                    ) {
                        activity?.finish()
                    }
                }
            }
        // Each index is looked up in the flow; an out-of-range index throws. Navigation uses the
        // target screen's action from the current destination.
        viewModel.currentScreenIndex.observe(viewLifecycleOwner, Observer { index ->
            val data = flow.data.getOrNull(index) ?: error("Data cannot be null")
            val controller = navController
            val actionId = data.screen.actionId
            val args = createArguments(index, data)
            /* Navigate only if the action exists for the current destination */
            if (controller.currentDestination?.getAction(actionId) != null) {
                // When the current destination defines no such action, the index change is ignored
                // instead of crashing.
                controller.navigate(actionId, args, null, null)
            }
        })
        viewModel.onBoardingFinished.observe(viewLifecycleOwner, Observer {
            val arguments = bundleOf(
                "authType" to AuthType.SignUp,
                "entryPoint" to AuthEntryPoint.OnBoarding
            )
            // Uses the activity's root controller so the whole onboarding host is left. The
            // sign-up screen is told that it was reached from onboarding.
            rootNavController.navigate(R.id.action_onboarding_to_sign_up, arguments, null, null)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            binding.viewProgress.visibility = if (loading) View.VISIBLE else View.GONE
        })
        // A successful purchase reports the screen at currentIndex as passed to the view model.
        viewModel.purchaseSuccess.observe(viewLifecycleOwner, Observer {
            viewModel.screenPassed(currentIndex)
        })
        // The listener is added here and removed in onDestroyView, so it never outlives the
        // binding it updates.
        navController.addOnDestinationChangedListener(this)
        parentFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, true)
        // Matches the 0 to 1000 scale used when progress is computed in onDestinationChanged.
        binding.pbObProgress.max = 1000
        backPressActionFlow()
    }

    /**
     * Clearing the selection also reports the current screen as passed.
     */
    override fun onSelectionCleared() {
        viewModel.screenPassed(currentIndex)
    }

    /**
     * Unregisters the listeners
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same listener instance registered in onViewCreated.
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
        navController.removeOnDestinationChangedListener(this)
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Only a positive top inset moves the toolbar margin; a top of 0 leaves the earlier margin
        // in place.
        if (top > 0) binding.toolbar.updateMargins(top = top)
    }

    /**
     * Collect flow of clicks on [FragmentObRootBinding.ivBack]
     */
    private fun backPressActionFlow() {
        // Taps within 500 ms of an accepted tap are dropped. Each accepted tap goes through the
        // activity's back press, so the dispatcher callback above decides what happens.
        binding.ivBack.clicks().throttleFirst(500L).onEach { activity?.onBackPressed() }.launchIn(viewLifecycleScope)
    }

}
