/*
 * Hosts a training session: a nested navigation host shows each screen the TrainingRootViewModel
 * emits, while this fragment keeps the toolbar, progress bar, background colour and close button
 * in step with that screen. Two controllers are in play: the nested host's controller moves
 * between training screens, and the activity-level root controller is popped when the session
 * finishes or is closed. Closing may go through CloseTrainingDialog, whose button choice returns
 * as a fragment result handled in onCreate. Timers are paused and state is saved on pause, and the
 * timers are resumed on resume.
 */
package learn.english.lango.presentation.training

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.transition.Fade
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.fragment.BaseNavHostFragment
import app.analytics.logEvent
import app.util.bindViewModel
import app.util.mergeClicks
import app.util.runTransition
import app.util.throttleFirst
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentTrainingRootBinding
import learn.english.lango.domain.model.TrainingType
import learn.english.lango.huawei.R
import app.training.ui.CloseTrainingDialog
import app.training.ui.StopTrainingContinuation
import app.training.ui.TintAnimatorListener
import app.training.ui.TrainingRootClickContinuation
import app.training.ui.TrainingRootFragmentArgs
import app.training.ui.TrainingRootViewModel
import app.training.screens.ExploreNewWordsScreen
import app.training.screens.PelteVioScreen
import app.training.screens.Screen
import app.training.screens.TrainingFinishedScreen
import app.training.screens.TranslationQuizScreen
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class TrainingRootFragment : BaseNavHostFragment(
    R.layout.fragment_training_root,
    R.id.navContainerTrainingRoot,
) {

    val binding by viewBinding(FragmentTrainingRootBinding::bind)

    /** Reads the required "trainingType" navigation argument. */
    private val trainingType by lazy {
        // This is first read when the view model is created in onCreate, and a missing or null
        // argument throws IllegalArgumentException instead of using a default.
        val bundle = requireArguments()
        bundle.classLoader = TrainingRootFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("trainingType")) {
            throw IllegalArgumentException("Required argument \"trainingType\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(TrainingType::class.java) &&
            !Serializable::class.java.isAssignableFrom(TrainingType::class.java)
        ) {
            throw UnsupportedOperationException(TrainingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val type = bundle.get("trainingType") as TrainingType?
            ?: throw IllegalArgumentException("Argument \"trainingType\" is marked as non-null but was passed a null value.")
        TrainingRootFragmentArgs(type).trainingType
    }
    /**
     * The view model gets the training type as a parameter, so creating it depends on the argument
     * checks above.
     */
    private val viewModel by stateViewModel<TrainingRootViewModel> {
        parametersOf(trainingType)
    }

    /**
     * This is the controller of the activity's navHostFragmentRoot host, not hostNavController,
     * and it is the one every close and finish path pops.
     */
    @get:JvmName("rootNavController")
    private val navController by lazy { requireActivity().findNavController(R.id.navHostFragmentRoot) }

    private var progressAnimator: ObjectAnimator? = null
    /**
     * Once the toolbar is laid out its height becomes the top inset; before that the height is 0,
     * so measuredHeight is added to the existing top, e.g. top 24 and measuredHeight 56 give 80.
     */
    override fun adjustInsets(insetsRect: Rect): Rect = insetsRect.apply {
        top = binding.run { toolbar.height.takeIf { it > 0 } ?: (top + toolbar.measuredHeight) }
    }

    /** Indicates whether the current screen requires a warning popup when it is closed. */
    private var showCloseDialog = true
    /**
     * Holds the last colour animated to; because it starts at BLACK, a first screen with another
     * colour animates from black.
     */
    private var backgroundColor: Int = Color.BLACK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.speechManager.bindLifecycle(lifecycle)
        // btn_code 1, which is also the default when the key is absent, resumes the training; 2
        // stops it and pops the root back stack; any other code throws.
        setFragmentResultListener("close_training_key") { _, bundle ->
            when (bundle.getInt("btn_code", 1)) {
                1 -> viewModel.logClosePopupClick("resume")
                2 -> {
                    viewModel.logClosePopupClick("close")
                    viewModel.runCoroutine(block = StopTrainingContinuation(viewModel))
                    navController.popBackStack()
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both timers pause and state is saved each time the fragment leaves the foreground, while
        // onResume only restarts the timers.
        viewModel.run {
            timer.pause()
            exerciseTimer?.pause()
            saveTrainingState()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            timer.resume()
            exerciseTimer?.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(viewModel)

        // System back goes through the same close handling as the close icon.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleCloseRequest()
        }

        viewModel.run {
            trainingProgress.observe(viewLifecycleOwner, Observer<Float> { progressFloat ->
                val progressInt = (progressFloat * 1000).toInt()
                // Progress is scaled to the bar's max of 1000, e.g. 0.375 becomes 375; a
                // still-running animator is cancelled so the new one starts from the bar's current
                // value.
                if (progressAnimator?.isRunning == true) {
                    progressAnimator?.cancel()
                }

                progressAnimator = ObjectAnimator.ofInt(binding.pbTrainingProgress, "progress", binding.pbTrainingProgress.progress, progressInt)
                    .setDuration(300L)
                    .also { it.start() }
            })

            screenToDisplay.observe(viewLifecycleOwner, Observer<Screen> { screen ->
                val navController = hostNavController()
                // The local navController here is the nested one; with no current destination yet,
                // it is given graph_training with the screen's destination and arguments, and
                // after that the screen's directions are followed.
                if (navController.currentDestination == null) {
                    navigate(R.navigation.graph_training, screen.destinationId, screen.arguments)
                } else {
                    navController.navigate(screen.directions)
                }
                // Screens with navigation visible ask for the close dialog, and others close at
                // once in handleCloseRequest.
                showCloseDialog = screen.isNavigationVisible

                val hideTopBar = !screen.isTopBarVisible
                with(binding) {
                    // The fade and the visibility change run only when the shown state of the top
                    // bar actually changes.
                    if ((pbTrainingProgress.visibility == View.INVISIBLE) != hideTopBar) {
                        toolbar.runTransition(transition = Fade())
                        pbTrainingProgress.visibility = if (hideTopBar) View.INVISIBLE else View.VISIBLE
                    }

                    val newBackgroundColor = screen.getBackgroundColor(requireContext())
                    // The colour animates only on change, and the field takes the target at once,
                    // so the next comparison uses it even while an animation is still running.
                    if (backgroundColor != newBackgroundColor) {
                        ValueAnimator
                            .ofObject(ArgbEvaluator(), backgroundColor, newBackgroundColor)
                            .apply {
                                interpolator = LinearInterpolator()
                                addUpdateListener(TintAnimatorListener(this@TrainingRootFragment))
                            }
                            .start()
                        backgroundColor = newBackgroundColor
                    }
                }
            })

            finishEvent.observe(viewLifecycleOwner, Observer<Unit> {
                navController.popBackStack()
            })

            hackEnabled.observe(viewLifecycleOwner, Observer<Boolean> { isHackEnabled ->
                binding.ivHack.visibility = if (isHackEnabled) View.VISIBLE else View.GONE
            })
        }

        // Clicks on both icons are merged and throttled with a 500 ms window before reaching
        // TrainingRootClickContinuation.
        arrayOf<View>(binding.ivCloseTraining, binding.ivHack)
            .mergeClicks()
            .throttleFirst(500)
            .onEach(TrainingRootClickContinuation(this))
            .launchIn(viewLifecycleScope)

        with(binding) {
            ivCloseTraining.imageTintMode = PorterDuff.Mode.SRC_ATOP
            ivHack.imageTintMode = PorterDuff.Mode.SRC_ATOP
            pbTrainingProgress.max = 1000
        }
    }

    /**
     * Only the top value is applied; the toolbar keeps its own left, right and bottom padding.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding.toolbar) { setPadding(paddingLeft, top, paddingRight, paddingBottom) }
    }

    private fun handleCloseRequest() {
        val currentScreen = viewModel.screenToDisplay.value
        // Screens with navigation visible log the popup load with a source name, which is null for
        // screen types not listed here, and the finished screen logs a congrats close click
        // instead.
        if (currentScreen?.isNavigationVisible == true) {
            val source = when (currentScreen) {
                is PelteVioScreen -> "match5"
                is TranslationQuizScreen -> {
                    // A quiz shown after a failed answer reports "failed" instead of its quiz
                    // type's analytics name.
                    if (currentScreen.isAfterFailedAnswer) "failed"
                    else currentScreen.quizType.analyticsName
                }
                is ExploreNewWordsScreen -> "explore"
                else -> null
            }
            viewModel.analyticsManager.logEvent("fr_train_close_pp_load", bundleOf("source" to source))
        } else if (currentScreen is TrainingFinishedScreen) {
            viewModel.logCongratsClick("close")
        }

        // Without the dialog the root stack pops immediately; otherwise the outcome comes back
        // through the close_training_key listener.
        if (!showCloseDialog) {
            navController.popBackStack()
        } else CloseTrainingDialog().show(parentFragmentManager, "close_dialog")
    }

    /** The nested host's own controller, which shows the training's screens. */
    private fun hostNavController() = NavHostFragment.findNavController(this)

    /**
     * Click ids other than these two are ignored.
     */
    private fun TrainingRootFragment.handleTrainingRootClick(view: View) {
        when (view.id) {
            R.id.ivCloseTraining -> handleCloseRequest()
            R.id.ivHack -> viewModel.hackClickEvent.value = Unit
        }
    }

    fun onRootClick(view: View) = handleTrainingRootClick(view)
}
