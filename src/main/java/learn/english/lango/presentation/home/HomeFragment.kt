/*
 * Hosts a nested tab navigation graph under a bottom navigation bar and turns view model events
 * into moves on the parent navigation controller. onCreate picks the graph from the view model's
 * library version and registers fragment-result listeners. onResume runs a one-time action passed
 * in the arguments, then clears them. onViewCreated adds the back-press rule and the observers for
 * navigation, rating/NPS dialogs, update prompts and the account dialog, all tied to the view
 * lifecycle. It also wires the bar and a saved-state "course_id" stream.
 */
package learn.english.lango.presentation.home

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.huawei.R
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import learn.english.lango.utils2.toDirections
import app.core.GlobalActionOpenInappPayment
import app.core.GlobalActionOpenLesson
import app.core.GlobalActionOpenSettingsEdit
import app.core.GlobalActionOpenTraining
import app.core.GlobalToLibraryCategory
import app.home.events.HomeEvent
import app.ratedialog.NpsFeedbackDialog
import app.ratedialog.NpsFinalDialog
import app.auth.dialog.NowUCanCreateAccountDialog
import learn.english.lango.presentation.update.UpdateAvailableDialog
import app.review.ReviewManager
import app.update.UpdateManager
import app.ui.binding.BottomNavBinding
import app.ui.fragment.BaseNavHostFragment
import app.util.defaultTranslation
import app.util.viewLifecycleScope
import app.content.model.ContentType
import app.content.model.ContentVersion
import app.home.overview.ActionHomeToSignIn
import app.home.overview.ActionHomeToSignUp
import app.home.overview.BottomNavItemListener
import app.home.overview.CourseObserver
import app.home.overview.InsetsPassthroughListener
import app.home.overview.OverviewViewModel
import app.home.overview.showInAppReviewDialog
import app.home.overview.showNpsRateDialog
import app.home.overview.showRateUsDialog
import app.home.overview.trackStartTrainingClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tech.torravel.npscore.models.ShowAction

/**
 * The constructor passes the layout, the id of the nested host container inside it, and a flag to
 * the base class.
 */
class HomeFragment : BaseNavHostFragment(
    R.layout.fragment_home,
    R.id.navHostContainerHome,
    true
) {

    companion object {
        private const val ACTION_KEY = "action-key"
        private const val TRAINING_TYPE_KEY = "training-type-key"
        private const val ARG_PUSH_NUM = "arg_push_num"
        private const val ARG_PUSH_TYPE = "arg_push_type"
        private const val GET_UPDATE_KEY = "get_update_key"
        private const val CREATE_ACCOUNT = "create_account"
        /**
         * getInt returns this when the stored value is missing or not an Int; it matches neither
         * branch in onResume, so nothing navigates but the bundle is still cleared.
         */
        private const val INVALID_ACTION = -1
        private const val GO_TO_TRAINING = 0
        private const val OPEN_IN_APP_PAYMENT = 1

        /**
         * Always sets GO_TO_TRAINING. onResume reads the type back with getSerializable, so it
         * must be stored as a Serializable. The push number and push type are stored but are not
         * read in this class.
         */
        fun createArguments(type: TrainingType, pushType: String, num: Int): Bundle {
            return bundleOf(
                ACTION_KEY to GO_TO_TRAINING,
                TRAINING_TYPE_KEY to type,
                ARG_PUSH_NUM to num,
                ARG_PUSH_TYPE to pushType
            )
        }
    }

    private val binding by viewBinding(BottomNavBinding::bind)
    private val billingManager: UpdateManager by inject()
    /**
     * Koin passes the same injected UpdateManager instance to the view model as a parameter.
     */
    val viewModel: OverviewViewModel by viewModel { parametersOf(billingManager) }
    val analyticsTracker: ReviewManager by inject()

    // Navigation controller of the parent host, not of the nested tab host
    private val mainNavController by lazy { requireParentFragment().findNavController() }
        /**
         * Destinations of the nested graph that count as root tabs for the back-press rule in
         * onViewCreated.
         */
        private val tabIds = arrayOf(
        R.id.mainCourse,
        R.id.library,
        R.id.vocabulary,
        R.id.settings
    )

    override var enterSlide: Transition? = Fade()
    override var exitSlide: Transition? = Fade()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The when covers both ContentVersion values, so one of the two home graphs is always set
        // before any view exists.
        when (viewModel.libraryType) {
            ContentVersion.OLD -> navigate(R.navigation.graph_home)
            ContentVersion.NEW -> navigate(R.navigation.graph_home_v2)
        }
        // Any child fragment that posts a result under GET_UPDATE_KEY triggers the update dialog;
        // the result bundle is ignored.
        childFragmentManager.setFragmentResultListener(GET_UPDATE_KEY, this) { _, _ ->
            billingManager.showUpdateDialog(requireActivity())
        }

        // This listens on parentFragmentManager, the same manager the create-account dialog is
        // shown on below. The bundle keys must match the sign-up destination's argument names.
        setFragmentResultListener(CREATE_ACCOUNT) { _, _ ->
            mainNavController.navigate(
                R.id.action_home_to_sign_up,
                bundleOf(
                    "authType" to AuthType.SignUp,
                    "entryPoint" to AuthEntryPoint.WowDialog
                ),
                null,
                null
            )
        }
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // This return exits onResume entirely and leaves the arguments untouched.
            if (!it.containsKey(ACTION_KEY)) return
            when (it.getInt(ACTION_KEY, INVALID_ACTION)) {
                GO_TO_TRAINING -> {
                    viewModel.onAction(
                        HomeEvent.TrainingSelected(
                            it.getSerializable(TRAINING_TYPE_KEY) as TrainingType
                        )
                    )
                }
                OPEN_IN_APP_PAYMENT -> {
                    mainNavController.navigate(
                        GlobalActionOpenInappPayment(
                            InAppPaymentTrigger.LESSON,
                            InAppPaymentType.PS_OFFER_1
                        )
                    )
                }
            }
            // Clearing makes the action one-shot. Without it, every later resume would start the
            // training or payment screen again.
            it.clear()
        }
    }

    override fun setViewPadding(
        insetStart: Int,
        insetTop: Int,
        insetEnd: Int,
        insetBottom: Int
    ) {
        // Only the bottom inset is applied, to the bar. Start, top and end insets are not used
        // here.
        binding.bottomNavigation.updatePadding(bottom = insetBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a root tab the back press closes the activity
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                // navController belongs to the nested tab host, not mainNavController. On
                // mainCourse the activity finishes; on a screen pushed above a tab it navigates
                // up. A null destination is not in tabIds, so it also navigates up.
                if (!tabIds.contains(navController.currentDestination?.id)) {
                    navController.navigateUp()
                } else {
                    activity?.finish()
                }
            }
        viewModel.actionEvents.observe(viewLifecycleOwner) {
            // Every HomeEvent branch yields a NavDirections value, and all of them are run once on
            // the parent controller at the end.
            val direction = when (it) {
                is HomeEvent.ContentSelected -> {
                    // The analytics label is fixed for books and quotes; articles use their
                    // language's analytics name.
                    val type = when (it.content.type) {
                        ContentType.Book -> "book"
                        ContentType.Article -> it.content.language.analyticsName
                        ContentType.Quotes -> "quotes"
                    }
                    viewModel.analyticsManager.track(
                        "t_lib_card_click",
                        mapOf(
                            "title" to it.content.title.defaultTranslation(),
                            "section" to it.categoryTitle,
                            "content_type" to type
                        )
                    )
                    it.content.toDirections(
                        requireContext(),
                        viewModel.libraryType
                    )
                }
                is HomeEvent.LessonSelected -> run {
                    val title = it.lesson.title.defaultTranslation()
                    viewModel.analyticsManager.track("t_crs_card_click", mapOf("lesson_title" to title))
                    // A paid lesson opens the payment screen with an undefined payment type
                    // instead of the lesson.
                    if (it.lesson.isPaid)
                        GlobalActionOpenInappPayment(
                            InAppPaymentTrigger.LESSON,
                            InAppPaymentType.NOT_DEFINED
                        )
                    else
                        GlobalActionOpenLesson(it.lesson.id)
                }
                is HomeEvent.UserFieldSelected -> GlobalActionOpenSettingsEdit(it.field)
                is HomeEvent.TrainingSelected -> run {
                    // Tracking runs in a coroutine, so navigation does not wait for it.
                    viewModel.runCoroutine {
                        viewModel.trackStartTrainingClick(it.trainingType)
                    }
                    GlobalActionOpenTraining(it.trainingType)
                }
                HomeEvent.CloseEvent -> ActionOnlyNavDirections(R.id.global_action_open_courses)
                HomeEvent.BackEvent -> ActionOnlyNavDirections(R.id.globalActionOpenLegalSettings)
                HomeEvent.ExitEvent -> ActionOnlyNavDirections(R.id.globalActionOpenAppearanceSettings)
                // RetryEvent and DismissEvent both use the Settings entry point; they differ only
                // in auth type and destination.
                HomeEvent.RetryEvent -> ActionHomeToSignUp(
                    authType = AuthType.SignUp,
                    entryPoint = AuthEntryPoint.Settings
                )
                HomeEvent.DismissEvent -> ActionHomeToSignIn(
                    authType = AuthType.SignIn,
                    entryPoint = AuthEntryPoint.Settings
                )
                is HomeEvent.LibraryOpened -> GlobalToLibraryCategory(
                    categoryType = it.categoryType,
                    screenTitle = it.screenTitle,
                    source = it.source.analyticsTitle
                )
            }
            // Directions go to the parent controller, so these screens open outside the tab host
            // and its bottom bar.
            mainNavController.navigate(direction)
        }

        viewModel.showAction.observe(viewLifecycleOwner) {
            when (it) {
                // These three helpers run in viewLifecycleScope, so they are cancelled when the
                // view is destroyed.
                ShowAction.RateUsInternal -> viewLifecycleScope.launch { this@HomeFragment.showRateUsDialog() }
                ShowAction.RateUsStore -> viewLifecycleScope.launch { this@HomeFragment.showInAppReviewDialog() }
                ShowAction.NpsRate -> viewLifecycleScope.launch { this@HomeFragment.showNpsRateDialog() }
                // The two NPS dialogs are shown on childFragmentManager under fixed tags.
                ShowAction.NpsFeedback -> NpsFeedbackDialog().show(
                    childFragmentManager,
                    "NpsFeedbackDialog"
                )
                ShowAction.NpsFinish -> NpsFinalDialog().show(
                    childFragmentManager,
                    "NpsFinalDialog"
                )
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                // Only true opens the dialog, and each true emission opens another one.
                UpdateAvailableDialog().show(childFragmentManager, "update-dialog")
            }
        }
        viewModel.unitEvents.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission shows the dialog on the parent manager.
            NowUCanCreateAccountDialog().show(
                parentFragmentManager,
                "now_u_can_cr_acc_dlg"
            )
        }

        viewModel.messageEvents.observe(viewLifecycleOwner) {
            // The message payload is ignored; each emission shows the update dialog.
            billingManager.showUpdateDialog(requireActivity())
        }
        with(binding.bottomNavigation) {
            setOnApplyWindowInsetsListener(InsetsPassthroughListener)
            // Null keeps the icons' own colors instead of a tint.
            itemIconTintList = null
            // The bar follows the nested graph, so selecting an item switches tabs inside this
            // host.
            setupWithNavController(navController)
            setOnNavigationItemReselectedListener(BottomNavItemListener)
        }
        // The stream is read from the parent controller's current back-stack entry. If there is no
        // entry, the method returns; since this is the last step, every observer above is already
        // registered.
        val courseIdData = mainNavController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("course_id") ?: return
        courseIdData.observe(
            viewLifecycleOwner,
            CourseObserver(this@HomeFragment)
        )
    }
}
