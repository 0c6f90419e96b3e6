/*
 * Shows a lesson's summary screen: a list of word and phrase items the user can check, an
 * add-to-vocabulary button whose label follows how many are checked, and a close button. Three
 * LiveData streams feed one observer class that switches on an index. The parent's screen data
 * supplies a LessonSummary, the summary view model turns it into items, and those items fill the
 * adapter and the button label. UI state events drive loading, button visibility and step
 * completion. Button clicks are merged and throttled, and audio requests from the adapter go to
 * the parent view model.
 */
package learn.english.lango.presentation.courses.summary

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.mergeClicks
import app.util.observeViewModel
import app.util.postUpdateMargins
import app.util.throttleFirst
import androidx.core.view.updatePadding
import app.util.viewLifecycleScope
import base.utils.UiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.common.glide.GlideApp
import learn.english.lango.databinding.FragmentLessonSummaryBinding
import app.lesson.exercise.ExerciseBase
import app.lesson.exercise.LessonSummary
import learn.english.lango.huawei.R
import app.main.core.ui.base.LessonFragment
import courses.summary.lessonitem.LessonItem
import app.lesson.summary.LessonSummaryAdapter
import app.lesson.summary.LessonSummaryViewModel
import app.lesson.summary.setupClickListeners
import org.koin.androidx.viewmodel.ext.android.viewModel

class LessonSummaryFragment :
    LessonFragment(R.layout.fragment_lesson_summary) {

    val summaryViewModel: LessonSummaryViewModel by viewModel()
    private val binding: FragmentLessonSummaryBinding by viewBinding(ViewBinder())
    /**
     * Count of items both checked and checkable, recomputed on every item list; zero switches the
     * button to the plain continue label.
     */
    var selectedWordCount = 0

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter = LessonSummaryAdapter(object : LessonSummaryAdapter.OnItemClickListener {
        override fun onItemClicked(item: LessonItem) {
            summaryViewModel.onItemClicked(item)
        }

        override fun onPlayAudio(text: String) {
            this@LessonSummaryFragment.parentViewModel.playAudio(text, "summary")
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(summaryViewModel)
        // The index fixes which stream each observer serves; the casts in onChanged rely on these
        // pairings (0 items, 1 screen data, 2 UI state).
        summaryViewModel.exerciseWordsLiveData.observe(
            viewLifecycleOwner,
            SummaryObserver(index = 0, fragment = this)
        )
        parentViewModel.screenData.observe(
            viewLifecycleOwner,
            SummaryObserver(index = 1, fragment = this)
        )
        summaryViewModel.exerciseEventsLiveData.observe(
            viewLifecycleOwner,
            SummaryObserver(index = 2, fragment = this)
        )

        configure()
    }

    override fun onDestroyView() {
        binding.rvWords.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Posted so the new height is applied after the toolbar has been laid out.
            secretToolbar.post {
                secretToolbar.layoutParams = secretToolbar.layoutParams.apply {
                    height = top
                }
            }
            collapsingLayout.postUpdateMargins(top = top)
            tvSubtitle.postUpdateMargins(bottom = top + 8.dpToPx)
            // Leaves room for the inset, the button and a 12 dp gap on each side, e.g. bottom 48
            // px, button 144 px at density 1 gives 48+12+144+12 = 216 px; measuredHeight is read
            // now, so it counts as zero if the button is unmeasured.
            rvWords.updatePadding(bottom = bottom + 12.dpToPx + btnAddToVocab.measuredHeight + 12.dpToPx)
            flBottom.updatePadding(bottom = bottom + 12.dpToPx)
        }
    }

    private fun configure() {
        // Collected in the view lifecycle scope, so click handling stops when the view is
        // destroyed.
        binding.configureButton().launchIn(viewLifecycleScope)
        binding.rvWords.adapter = adapter
        binding.rvWords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWords.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    // Clicks on the close and add-to-vocabulary buttons, throttled to one per 500 ms
    private fun FragmentLessonSummaryBinding.configureButton() =
        arrayOf<View>(ivClose, btnAddToVocab).mergeClicks().throttleFirst(500L)
            .onEach { clickedView ->
                when (clickedView) {
                    ivClose -> setupClickListeners(clickedView)
                    btnAddToVocab -> setupClickListeners(clickedView)
                }
            }

    class SummaryObserver<T>(
        private val index: Int,
        private val fragment: LessonSummaryFragment
    ) :
        Observer<T> {

        /**
         * The casts are unchecked; a stream wired to the wrong index would fail here at runtime.
         */
        override fun onChanged(t: T) {
            when (index) {
                0 -> {
                    val items = t as List<LessonItem>
                    fragment.adapter.submitList(items)
                    // Example: items (checked, checkable), (checked, not checkable), (unchecked,
                    // checkable) give 1, so the label is lesson_summary_add_word formatted with 1.
                    fragment.selectedWordCount = items.count { it.checked && it.canBeChecked }
                    fragment.binding.btnAddToVocab.text =
                        if (fragment.selectedWordCount > 0) fragment.getString(
                            R.string.lesson_summary_add_word,
                            fragment.selectedWordCount
                        ) else fragment.getString(R.string.common_continue)
                }
                1 -> {
                    val item = t as ExerciseBase
                    // Screen data of any other exercise type is ignored.
                    if (item is LessonSummary) {
                        fragment.summaryViewModel.prepareWords(item.words, item.phrases)
                        with(fragment.binding) {
                            root.setBackgroundColor(item.backgroundColor)
                            GlideApp.with(ivImage)
                                .load(item.backgroundImage)
                                .fitCenter()
                                .into(ivImage)
                        }
                    }
                }
                2 -> {
                    val event = t as UiState<*>
                    with(fragment) {
                        // Close is disabled while loading, the add button shows only in the Empty
                        // state, and every Success emission reports the step as completed.
                        binding.ivClose.isClickable = event != UiState.Loading
                        binding.btnAddToVocab.isVisible = event == UiState.Empty
                        binding.pb.isVisible = event == UiState.Loading
                        if (event is UiState.Success) {
                            parentViewModel.stepCompleted()
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the fragment's existing view, so the binding is usable only while that view exists.
     */
    private class ViewBinder : (Fragment) -> FragmentLessonSummaryBinding {
        override fun invoke(fragment: Fragment): FragmentLessonSummaryBinding =
            FragmentLessonSummaryBinding.bind(fragment.requireView())
    }

}
