/*
 * Runs a story exercise: a vertical list of story lines that grows as the user answers
 * multiple-choice quizzes shown below it. Screen data from the lesson view model fills
 * StoryViewModel's queue, and that view model's live data then drives the list, the quiz options
 * and the end-of-story panel. Tapping a phrase marks its line as fully selected and opens a
 * translation popup, and tapping a speaker sends a caption on as a speech task. An answer gives
 * vibration feedback, highlights the option cells, records the result and advances the story,
 * while isAnswerPending blocks further answers until the next quiz arrives.
 */
package learn.english.lango.presentation.courses.lesson.story

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.viewLifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import learn.english.lango.databinding.FragmentStoryBinding
import app.lesson.exercise.Story
import learn.english.lango.huawei.R
import app.main.core.ui.base.LessonFragment
import app.exercise.nav.SpeechRequest
import app.courses.lesson.storyline.StoryLineUiWrapper
import app.lesson.exercise.id
import learn.english.lango.utils.widgets.TextCellView
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import lesson.story.*

class StoryFragment : LessonFragment(R.layout.fragment_story) {

  companion object {
    /**
     * Converted to pixels once and used as the fixed height of every option cell.
     */
    private val optionHeight = 64.dpToPx
  }

  // 1. View Binding
  val binding by viewBinding(FragmentStoryBinding::bind)

  // 2. Important fields
  private val exerciseId by lazy {
    val bundle = requireArguments()
    // The class loader is set before reading, and require fails with a message when the key is
    // absent instead of letting getInt quietly return 0.
    bundle.classLoader = StoryFragmentArgs::class.java.classLoader
    require(bundle.containsKey("exerciseId")) {
      "Required argument \"exerciseId\" is missing and does not have an android:defaultValue"
    }
    bundle.getInt("exerciseId")
  }

  val storyViewModel: StoryViewModel by stateViewModel()

  // Built in the same order as optionViews, so an index in this list picks the matching cell.
  private var currentOptions = listOf<String>()

  private var optionViews: List<TextCellView> = emptyList()
  private var correctAnswer = ""
  private var quizId = 0

  // Set true when answer handling starts and reset to false only when the next quiz is bound,
  // which blocks option taps and refresh in between.
  private var isAnswerPending = false

  // 3. Number of story lines shown after the last list update

  private var lastLineCount = 0

  // 4. Popup window
  val popup by lazy {
    // Built lazily on the first phrase tap, so the content's observer is registered once, with the
    // fragment rather than its view as lifecycle owner.
    val content =
        LayoutInflater.from(requireContext()).inflate(R.layout.view_story_phase_translation, null)
    with(storyViewModel) { currentStoryLineLive.observe(this@StoryFragment, StoryTextObserver(content)) }
    val window =
        PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    window.setOnDismissListener(StoryPopupDismissListener(this))
    window.isOutsideTouchable = true
    window.isFocusable = true
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window
  }

  // 5. Adapter
  private val adapter =
      StoryLineAdapter(
          object : StoryLineAdapter.StoryLineListener {

            override fun onPhraseClick(item: StoryLineUiWrapper, anchorView: View) {
              // Taps are ignored while the popup is showing and when the tapped line is already
              // the active line.
              if (!popup.isShowing) {
                if (storyViewModel.activeLineId == null ||
                    storyViewModel.activeLineId != item.storyLine.id) {
                  lessonViewModel.trackAction("action" to "translate")
                  with(storyViewModel) {

                    currentStoryLine.value = item.storyLine

                    // The list is copied and the tapped line replaced by a copy with
                    // isAllTextSelected set, so the adapter sees a changed item; if the id is not
                    // found (position -1), nothing is pushed.
                    val currentList = storyLinesLive.value!!.toMutableList()
                    val position =
                        currentList.indexOfFirst { it.storyLine.id == item.storyLine.id }
                    if (position >= 0) {
                      currentList[position] = currentList[position].copy(isAllTextSelected = true)
                      storyLines.value = currentList
                    }
                  }
                  // Drops the popup below the tapped view, raised by 16 dp.
                  popup.showAsDropDown(anchorView, 0, (-16).dpToPx)
                }
              }
            }

            override fun onSpeechClick(item: StoryLineUiWrapper) {
              // Voice-over is ignored while a line is active.
              if (storyViewModel.activeLineId != null) return
              lessonViewModel.trackAction("action" to "voice-over")
              storyViewModel.emitCaption(item.storyLine)
            }
          })

  // 6. HELPER FUNCTION
  fun addOption(opt: String): TextCellView {
    val cell = TextCellView(requireContext())
    cell.text = opt
    cell.textView.maxLines = 2
    cell.textView.ellipsize = TextUtils.TruncateAt.END
    cell.animDuration = 300L
    val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, optionHeight)
    layoutParams.bottomMargin = 12.dpToPx
    cell.layoutParams = layoutParams
    // The pending flag is read at click time, not when the cell is created.
    cell.listener = { if (!isAnswerPending) handleOptionClick(opt) }
    @Suppress("MagicNumber") cell.id = View.generateViewId()
    binding.quizOptions.addView(cell)
    return cell
  }

  private fun handleOptionClick(opt: String) =
      viewLifecycleScope.launch {
        isAnswerPending = true
        val answerResult: String
        if (opt != correctAnswer) {
          answerResult = "wrong"
          lessonViewModel.vibratorManager.incorrectFeedback()
          highlightWrongAnswer(opt)
        } else {
          lessonViewModel.vibratorManager.correctFeedback()
          answerResult = "correct"
        }
        lessonViewModel.trackEvent("fr_exs_stry_answer_click", "answer" to answerResult)
        // The correct cell is always marked CORRECT; after a wrong pick this happens only once
        // highlightWrongAnswer has finished its 2450 ms of delays.
        optionViews[currentOptions.indexOf(correctAnswer)].setState(TextCellView.State.CORRECT, true)
        delay(575L)
        val cins = opt == correctAnswer

        // Answer id combines the exercise id and the quiz id
        val elementId = (quizId + (-10_000 * exerciseId))

        lessonViewModel.putAnswer(elementId, cins)
        storyViewModel.advanceStory()
      }

  // Shows the error state for 2300 ms, returns the cell to idle, then pauses 150 ms before the
  // caller continues.
  private suspend fun highlightWrongAnswer(opt: String) {
    val incorrectOpt = optionViews[currentOptions.indexOf(opt)]
    incorrectOpt.setState(TextCellView.State.ERROR, true)
    delay(2300L)
    incorrectOpt.setState(TextCellView.State.IDLE, true)
    delay(150L)
  }

  // 7. Override fun for this LessonFragment

  override fun onPause() {
    super.onPause()
    with(storyViewModel) {
      // The remaining queue is written under "story_queue" on every pause.
      savedStateHandle["story_queue"] = storyQueue
    }
  }

  override fun onStart() {
    super.onStart()
    // While started, the listener request is sent under the "StoryScope" tag; onStop swaps in the
    // Alt variant under the same tag.
    lessonViewModel.speechTasks.value =
        SpeechRequest.ListenerSpeechRequest(storyViewModel.speechListener, "StoryScope")
  }

  override fun onStop() {
    super.onStop()
    lessonViewModel.speechTasks.value =
        SpeechRequest.ListenerSpeechRequestAlt(storyViewModel.speechListener, "StoryScope")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lessonViewModel.screenData.observe(viewLifecycleOwner) {
      // Seeds the queue only on a fresh start and only for a Story with this fragment's id; the
      // lines are sorted, the first is polled and shown, and an empty queue shows nothing.
      if (savedInstanceState == null && (it is Story) && it.id == exerciseId) {
        with(storyViewModel) {
          storyQueue.addAll(it.lines.sortedWith(StoryLineComparator()))
          val line = storyQueue.poll() ?: return@observe
          updateStoryLines(listOf(StoryLineUiWrapper(line)))
        }
      }
    }

    with(storyViewModel) {
      storyLinesLive.observe(viewLifecycleOwner) {
        adapter.submitList(
            it) {
              // Scrolls only when the line count changed, so selection updates of the same size
              // stay put; with reverseLayout, position 0 sits at the bottom edge, and the scroll
              // is posted to the recycler's queue.
              if (it.size != lastLineCount) {
                StorySmoothScroller(this@StoryFragment, requireContext())
                    .apply { targetPosition = 0 }
                    .let { scroller ->
                      binding.storyRecycler.post(SmoothScrollRunnable(scroller, this@StoryFragment))
                    }
              }
              lastLineCount = it.size
            }
      }

      storyFinishedLive.observe(viewLifecycleOwner) {
        if (it) {
          val properContentSectionView = binding.endOfStoryView.root
          // Waits for pre-draw so the confetti runs on a measured view.
          properContentSectionView.doOnPreDraw {
            ConfettiAnimationRunnable(properContentSectionView, this@StoryFragment).run()
          }
          // Animates hiding the options and showing the end panel as one transition.
          TransitionManager.beginDelayedTransition(
              this@StoryFragment.requireView() as ViewGroup, AutoTransition())
          binding.quizOptions.visibility = View.INVISIBLE
          binding.endOfStoryView.root.visibility = View.VISIBLE
        }
      }

      val lessonVm = lessonViewModel
      captionsLive.observe(viewLifecycleOwner) {
        lessonVm.speechTasks.value = it
      }

      currentQuizLive.observe(viewLifecycleOwner) {
        binding.quizProgressBar.visibility = View.GONE
        correctAnswer = it.line
        quizId = it.taskId
        // Example: two incorrect lines plus the correct one give three shuffled cells.
        currentOptions = it.incorrectLines.plus(correctAnswer).shuffled()
        // Keeps the first child and removes the rest, including the placeholder cells; with one
        // child it removes nothing.
        binding.quizOptions.removeViews(1, binding.quizOptions.childCount - 1)
        isAnswerPending = false

        optionViews = currentOptions.map(::addOption)
        binding.quizOptionsTitle.text = it.task
      }
    }
    with(binding) {
      storyRecycler.layoutManager =
          LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
      storyRecycler.adapter = adapter
      storyRecycler.addOnScrollListener(StoryScrollListener(this@StoryFragment))

      // Invisible placeholder options keep the space for the quiz
      repeat(3) { addOption("").visibility = View.INVISIBLE }

      endOfStoryView.btnContinue.setOnClickListener {
        lessonViewModel.trackAction("action" to "continue")
        lessonViewModel.stepCompleted()
      }
    }
  }

  override fun onDestroyView() {
    // The adapter is detached before the view is torn down.
    binding.storyRecycler.adapter = null
    super.onDestroyView()
  }

  // Insets go to three views: the top inset to the list, and the bottom inset to the options and
  // to the end panel on top of its regular spacing.
  override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
    with(binding) {
      storyRecycler.updatePadding(top = top)
      quizOptions.updatePadding(bottom = bottom)
      endOfStoryView.root.updatePadding(
          bottom = resources.getDimensionPixelSize(R.dimen.space_regular) + bottom)
    }
  }

  // Both branches can run: a visible end panel completes the step, and a loaded, unanswered quiz
  // is answered with the correct option.
  override fun refresh() {
    val mainSection = binding.endOfStoryView
    if (mainSection.root.isVisible) {
      lessonViewModel.stepCompleted()
    }
    if (!isAnswerPending && currentOptions.isNotEmpty()) {
      handleOptionClick(correctAnswer)
    }
  }
}
