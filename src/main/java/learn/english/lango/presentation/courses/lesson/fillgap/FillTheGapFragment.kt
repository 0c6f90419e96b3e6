/*
 * Shows one fill-the-gap exercise: it fills the phrase gaps with words the learner taps from a
 * shuffled set of options. When the shared view model emits the matching exercise, the phrase
 * widgets, gap slots and option cells are rebuilt. Clicks on options and gaps go through listener
 * objects to toggleWord, which moves a word into or out of a gap and refreshes every option's
 * state and the check button. The check button sets answerChecked, which freezes further toggles,
 * and then runs the answer-check coroutine with this fragment.
 */
package learn.english.lango.presentation.courses.lesson.fillgap

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.util.dpToPx
import app.util.updateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import learn.english.lango.databinding.FragmentFillTheGapBinding
import app.lesson.exercise.FillTheGap
import learn.english.lango.huawei.R
import app.main.core.ui.base.LessonFragment
import learn.english.lango.ui.words.cell.WordCellView
import learn.english.lango.ui.words.cell.WordCellView.CellState
import learn.english.lango.ui.words.cell.WordGapView
import app.presentation.lesson.fillgap.FillTheGapCheckAnswerCoroutine
import app.presentation.lesson.fillgap.OptionClickListener
import app.presentation.lesson.fillgap.WordClickListener
import app.presentation.lesson.fillgap.WordOption

class FillTheGapFragment : LessonFragment(R.layout.fragment_fill_the_gap) {
    val binding: FragmentFillTheGapBinding by viewBinding(FragmentFillTheGapBinding::bind)
    /**
     * Read lazily from the fragment arguments on first access; a missing key throws
     * IllegalArgumentException instead of silently reading 0.
     */
    val exerciseId: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = FillTheGapFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }
    /**
     * Set to the exercise's answer phrase each time the exercise is rendered; empty until then.
     */
    var exerciseTitle: String = ""
    /**
     * The gap words in phrase order, with null words dropped.
     */
    var answerWords = listOf<String>()
    /**
     * Set once by the check button and never cleared here, so the answer can no longer be edited
     * after checking.
     */
    private var answerChecked = false
    /**
     * Kept in shuffled order; each cell's tag holds its index in that order.
     */
    val wordOptions = mutableListOf<WordCellView>()
    val gapSlots = mutableListOf<WordGapView>()

    // A word already placed in a gap is taken out again, otherwise it fills the first empty gap
    fun toggleWord(word: WordOption) {
        // Taps after checking are ignored, so the checked answer cannot change.
        if (answerChecked) return
        when {
            gapSlots.any { it.word == word } -> {
                val existingSlot = gapSlots.firstOrNull { it.word == word }
                existingSlot?.word = null
            }
            else -> {
                // If no gap is empty the tap does nothing.
                val firstEmptySlot = gapSlots.firstOrNull { slot -> slot.word == null }
                firstEmptySlot?.word = word
            }
        }

        val mappedCorrectOptions = gapSlots.mapNotNull { it.word }
        // While a gap is still empty, unplaced options stay IDLE; once all gaps are filled they
        // become DISABLED.
        val newState: CellState =
            if (gapSlots.any { it.word == null }) CellState.IDLE
            else CellState.DISABLED

        wordOptions.forEach {
            // Rebuilds the option from the index and word stored on the cell, so it can be
            // compared with what the gaps hold. For example, with two gaps and options a, b, c:
            // placing a leaves a SELECTED, b and c IDLE, and the button off. Placing c then makes
            // a and c SELECTED, b DISABLED, and turns the button on.
            val optionId = it.tag as Int
            val opt = WordOption(optionId, it.word)

            if (mappedCorrectOptions.contains(opt))
                it.transitionToState(CellState.SELECTED)
            else
                it.transitionToState(newState)

        }
        binding.btnCheckAnswer.isEnabled = gapSlots.all { it.word != null }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Emissions for other exercise types or other ids are skipped.
        viewModel.currentExercise.observe(viewLifecycleOwner) { exercise ->
            if (exercise !is FillTheGap || exercise.id != exerciseId) return@observe

            with(binding) {
                answerWords = exercise.gapWords
                    .filter { word -> word.isGap }
                    .mapNotNull { word -> word.word }

                tvTitle.text = exercise.task
                gapSlots.clear()
                wordOptions.clear()

                // Shuffling happens before indexing, so each option's index is its position in the
                // shuffled order.
                val options = answerWords + exercise.incorrectWords
                options
                    .shuffled()
                    .forEachIndexed { index, option ->
                        val cell = WordCellView(requireContext())
                        cell.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // A Flow helper references its children by id, so each cell needs a
                        // generated id and must be added to the constraint layout before the flow.
                        cell.id = View.generateViewId()
                        cell.tag = index
                        cell.word = option
                        cell.setOnClickListener(OptionClickListener(
                            this@FillTheGapFragment,
                            index,
                            option
                        ))

                        wordOptions += cell
                        clWordBlocks.addView(cell)
                        flowWordBlocks.addView(cell)
                    }

                val phraseWidgets = exercise.gapWords.map { word ->
                    if (word.isGap) {
                        val gapWord = WordGapView(requireContext()).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Each gap is as wide as the widest option, measured with the gap's
                            // own text paint, so any option fits. With no options it falls back to
                            // 120dp.
                            val optionWidthList = options
                                .map { option ->
                                    this.binding.tvText.paint.measureText(option).toInt()
                                }
                            val minWidth = optionWidthList.maxOrNull() ?: dpToPx(120)

                            updateLayoutParams { width = minWidth }
                            id = View.generateViewId()
                        }

                        gapWord.setOnClickListener(WordClickListener(
                            gapWord,
                            this@FillTheGapFragment,
                            options
                        ))
                        gapSlots += gapWord
                        gapWord

                    } else {
                        TextView(requireContext()).apply {
                            setTextAppearance(R.style.TextAppearance_Heading3_Bold)
                            id = View.generateViewId()
                            this.text = word.word
                        }
                    }
                }

                // Added in phrase order, so the flow lays out words and gaps as the sentence
                // reads.
                phraseWidgets.forEach { widget ->
                    clPhrase.addView(widget)
                    flowPhrase.addView(widget)
                }

                exerciseTitle = exercise.answerPhrase
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnCheckAnswer.setOnClickListener {
                answerChecked = true
                btnCheckAnswer.isEnabled = false
                // Scoped to the view lifecycle, so the check is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    FillTheGapCheckAnswerCoroutine(this@FillTheGapFragment)()
                }
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Adds 12dp on top of the inset. The bottom margin is only changed when there is a
            // bottom inset.
            tvTitle.updateMargins(top = top + dpToPx(12))
            if (bottom > 0) btnCheckAnswer.updateMargins(bottom = bottom + dpToPx(12))
        }
    }

    companion object {
        /** The listeners' form of [toggleWord]. */
        fun toggleWord(fragment: FillTheGapFragment, word: WordOption) = fragment.toggleWord(word)
    }
}
