/*
 * Routes every update from the lesson view model's LiveData streams into the lesson host fragment
 * through one Observer type, with the integer kind picking the branch: 0 for the current screen
 * item, 1 for speech requests, 2 for progress, 3 for the finished event and 4 for ivHack
 * visibility. Each branch casts the value to the type its kind expects. It then writes into the
 * fragment's binding, speech manager, nested or root nav controller, or the shared fields
 * lessonState and progressAnimator. Branch 3 reads the lessonState that branch 0 stores, so the
 * close dialog content depends on the last screen item received.
 */
package learn.english.lango.presentation.courses.lesson

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import learn.english.lango.huawei.R
import app.ui.closelesson.CloseLessonDialog
import app.exercise.nav.ExerciseNavItem
import app.exercise.nav.NavItem
import app.exercise.nav.SpeechRequest
import java.util.LinkedHashMap

/**
 * kind must match the stream this observer is attached to, because each branch casts value with
 * as; a mismatch fails with ClassCastException on the first update.
 */
class LessonObserver<T>(private val kind: Int, private val fragment: LessonRootFragment) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> {
                val it = value as NavItem
                with(fragment.binding) {
                    // Stored before navigating so branch 3 can later read closeDialogData and
                    // showsToolbar for the screen now shown.
                    fragment.lessonState = it
                    ivCloseLesson.isInvisible = !it.allowsBack
                    pbLessonProgress.isInvisible = !it.allowsSkip
                    toolbar.isVisible = it.allowsExit
                    // With no current destination the nested graph is not installed yet, so the
                    // first item sets graph_courses starting at its viewId with its arguments;
                    // later items navigate with their directions on the existing graph.
                    if (fragment.nestedNavController().currentDestination == null) {
                        fragment.setNavGraph(
                            R.navigation.graph_courses,
                            it.viewId,
                            it.navDirections.arguments
                        )
                    } else {
                        fragment.nestedNavController().navigate(it.navDirections)
                    }
                    pbLessonProgress.progressBackgroundTintList =
                        ColorStateList.valueOf(it.getBackgroundColor(fragment.requireContext()))
                }
            }
            1 -> {
                val e1 = value as SpeechRequest
                with(fragment.speechManager) {
                    when (e1) {
                        is SpeechRequest.TextSpeechRequest -> {
                            // The rate is set on the engine before the text is queued, so this
                            // utterance is spoken at it.
                            tts.setSpeechRate(e1.speechRate)
                            speak(e1.text, e1.scope)
                        }
                        is SpeechRequest.ListenerSpeechRequest -> addListener(e1.listener, e1.scope)
                        is SpeechRequest.ListenerSpeechRequestAlt -> removeListener(e1.listener, e1.scope)
                    }
                }
            }

            2 -> {
                val rawProgress = (value as Number).toFloat()
                // The value is a fraction scaled to the bar's max of 1000 set in onViewCreated;
                // 0.42 becomes 420, and toInt truncates, so 0.4237 gives 423.
                val progress = (rawProgress * 1000).toInt()

                with(fragment.binding.pbLessonProgress) {
                    // A running animation is cancelled first so two animators do not drive the
                    // same property; the new one starts from whatever value the bar had reached.
                    if (fragment.progressAnimator?.isRunning == true) {
                        fragment.progressAnimator?.cancel()
                    }

                    // Animates the bar's progress property over 300 ms from its current value to
                    // the target; the animator is kept on the fragment so the next update can
                    // cancel it.
                    val progressAnim = ObjectAnimator.ofInt(
                        this,
                        "progress",
                        this.progress, progress
                    ).setDuration(300)
                    fragment.progressAnimator = progressAnim
                    progressAnim.start()
                }
            }

            3 -> {
                val booleanValue = value as Boolean

                val closeData = fragment.lessonState?.closeDialogData
                val showsToolbar = fragment.lessonState?.showsToolbar ?: false
                val exitTitle = closeData?.titleResId?.let { fragment.getString(it) }
                val exitSubtitle = closeData?.subtitleResId?.let { fragment.getString(it) }
                val exitContinue = closeData?.continueBtnTextResId?.let { fragment.getString(it) }
                val exitImage = closeData?.imageResId

                // A false value while the current screen shows the toolbar logs the popup load and
                // opens the confirmation dialog; true, or a screen without toolbar (including no
                // lessonState yet), pops the lesson from the root nav stack at once.
                if (!booleanValue && showsToolbar) {
                    // report source screen
                    val viewModel = fragment.viewModel
                    val item = viewModel.screenToDisplay.value
                    if (item != null && item.sourceScreenType != null) {
                        // Params stay empty for items that are not ExerciseNavItem, so the event
                        // is still logged but without source fields.
                        val params = LinkedHashMap<String, Any?>()
                        if (item is ExerciseNavItem) {
                            params["source_scr_type"] = item.sourceScreenType
                            params["source_scr_order"] = viewModel.exerciseOrder(item.position)
                        }
                        viewModel.analytics.logEvent("fr_exs_popup_scr_load", params)
                    }

                    CloseLessonDialog().apply {
                        // Strings are resolved here from closeDialogData; when lessonState or its
                        // closeDialogData is null, every entry goes into the bundle as null.
                        arguments = bundleOf(
                            "title" to exitTitle,
                            "subtitle" to exitSubtitle,
                            "btn_continue" to exitContinue,
                            "image_resource" to exitImage,
                        )
                    }.show(
                        this.fragment.parentFragmentManager,
                        "close_dialog"
                    )
                } else {
                    fragment.rootNavController.popBackStack()
                }
            }
            4 -> {
                val booleanValue = value as Boolean
                with(fragment.binding.ivHack) {
                    // ivHack is visible only while the flag is true.
                    isVisible = booleanValue
                }
            }
            else -> throw NullPointerException()
        }
    }
}
