/*
 * Shows a word-selection exercise. When the view model emits a SelectWords exercise with this
 * fragment's id, the correct and incorrect words are shuffled and turned into WordCellViews. Each
 * cell is tagged with its shuffled index and placed in both clWords and flowWords. Each matching
 * emission first removes the previous cells and clears the answer state. A throttled check button
 * disables itself and launches checkAnswer.
 */
package learn.english.lango.presentation.courses.lesson.select

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import learn.english.lango.domain.model.courses.exercises.SelectWords
import learn.english.lango.huawei.R
import learn.english.lango.presentation.base.BaseFragment
import learn.english.lango.utils.DimensionUtils
import learn.english.lango.utils.clicks
import learn.english.lango.utils.throttleFirst
import learn.english.lango.utils.updateMargins
import learn.english.lango.utils.widgets.courses.WordCellView

class SelectWordsFragment : BaseFragment(R.layout.fragment_lesson_select) {
    private val binding by viewBinding(SelectWordsBinder())

    // Navigation argument; a missing value is a programming error.
    private val exerciseId: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = SelectWordsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    /**
     * Holds only the correct words, in the exercise's order; the shuffled set lives in wordCells.
     */
    private var words = emptyList<String>()
    private val answerSlots = mutableListOf<Word>()
    /**
     * Kept so that the cells can be detached from both containers when a new exercise arrives.
     */
    private val wordCells = mutableListOf<WordCellView>()
    private var checkClicked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.exercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise is SelectWords && exercise.id == exerciseId) {
                with(binding) {
                    tvTitle.text = exercise.taskPhrase
                    words = exercise.correctWords
                    // Cells are removed from flowWords and clWords alike and the lists are
                    // cleared; otherwise a re-delivered exercise would leave stale cells behind.
                    wordCells.forEach { cell ->
                        flowWords.removeView(cell)
                        clWords.removeView(cell)
                    }
                    wordCells.clear()
                    answerSlots.clear()

                    // For example, correct [I, am] and incorrect [is] give three cells in random
                    // order, with indices 0 to 2.
                    val shuffledWords = (exercise.correctWords.plus(exercise.incorrectWords)).shuffled()
                    shuffledWords.forEachIndexed { index, word ->
                        WordCellView(requireContext()).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setOnClickListener(WordClickListener(this@SelectWordsFragment, index, word))
                            // The generated id is set before the cell is added, so flowWords can
                            // reference it.
                            id = View.generateViewId()
                            tag = index
                            setWord(word)
                            wordCells.add(this)
                            clWords.addView(this)
                            flowWords.addView(this)
                        }
                    }
                }
            }
        }

        // throttleFirst keeps the first tap and drops any others within 500 ms; after that, the
        // disabled button blocks repeat checks.
        binding.btnCheckAnswer.clicks()
            .throttleFirst(500L)
            .onEach { button ->
                checkClicked = true
                button.isEnabled = false
                // Launched in the fragment's lifecycleScope rather than the view's, so it is not
                // cancelled along with the view-scoped click collection.
                lifecycleScope.launch {
                    checkAnswer()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onInsetsApplied(left: Int, top: Int, right: Int, bottom: Int) {
        binding.tvTitle.updateMargins(top = top + DimensionUtils.dp(12))
        // The bottom margin changes only for a positive inset; the top margin always gets the
        // inset plus dp(12).
        if (bottom > 0) {
            binding.btnCheckAnswer.updateMargins(bottom = bottom + DimensionUtils.dp(12))
        }
    }
}
