/*
 * Runs one connect-sentence exercise: it pairs each sentence row with one shuffled answer cell,
 * then reports whether every row holds the answer that belongs to it. When the observed exercise
 * is a ConnectSentence whose id matches the navigation argument, it builds a SentenceRow and an
 * inflated text row for each sentence, plus one option cell per sentence. Taps on options and rows
 * change each row's selectedOption, and updateUi redraws everything from that state. The check
 * button sets answerChecking, which makes every tap handler do nothing, shows correctness and
 * passes the result to viewModel.
 */
package learn.english.lango.presentation.courses.lesson.connectsentence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import connectsentence.ConnectSentenceFragmentArgs
import connectsentence.SentenceRow
import app.util.clicks
import app.util.updateMargins as setMargins
import app.util.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import learn.english.lango.domain.model.courses.exercises.ConnectSentence
import learn.english.lango.domain.model.courses.exercises.Exercise
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.courses.WordCellView
import app.util.dp

class ConnectSentenceFragment : BaseFragment(R.layout.fragment_lesson_connect_sentence) {

    private val binding by viewBinding(ViewBindingFactory())

    // Read from the navigation arguments; the argument has no default value
    private val exerciseId by lazy {
        val bundle = requireArguments()
        // The class loader is set before the bundle is read so that any parcelled values in it
        // unparcel with this app's classes.
        bundle.classLoader = ConnectSentenceFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    /**
     * While true, row and option taps are ignored; the check button sets it and nothing here
     * clears it.
     */
    private var answerChecking = false

    /**
     * sentenceRows and rowTextViews are parallel lists: index i of one belongs to index i of the
     * other.
     */
    private var sentenceRows = listOf<SentenceRow>()
    private var rowTextViews = listOf<TextView>()
    /**
     * Lets updateUi find the cell for each sentence and mark it SELECTED or IDLE.
     */
    private val optionsBySentence = mutableMapOf<ConnectSentence.Sentence, WordCellView>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.exercise.observe(viewLifecycleOwner) { exercise: Exercise ->
            if (exercise is ConnectSentence && exercise.id == exerciseId) {
                // Rows follow exercise order, so row i expects sentence i as its answer.
                sentenceRows = exercise.sentences.map { SentenceRow(requireContext(), it) }

                rowTextViews = sentenceRows.map { row ->
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_connect_sentence_row, binding.llSentences, false)
                        .let { rowView ->
                            val textView = ViewBindings.findChildViewById<AppCompatTextView>(rowView, R.id.tvText)
                                ?: throw NullPointerException("Missing required view with ID: ${rowView.resources.getResourceName(R.id.tvText)}")
                            // The row is inflated without attaching to the parent and then added
                            // here, so the root must be a LinearLayout.
                            binding.llSentences.addView(rowView as LinearLayout)
                            textView
                        }
                        .also {
                            it.setOnClickListener {
                                if (!answerChecking) {
                                    // Clearing the row frees its option, so updateUi marks that
                                    // cell IDLE and it can be placed again.
                                    row.selectedOption = null
                                    updateUi()
                                }
                            }
                        }
                }

                lifecycleScope.launch {
                    exercise.sentences.shuffled().forEach { option ->
                        val optionView = WordCellView(requireContext())
                        // Flow refers to its views by id, so each cell needs a unique one.
                        optionView.id = View.generateViewId()
                        optionView.setText(option.answer)
                        optionView.setOnClickListener {
                            if (!answerChecking) {
                                // A tap toggles the option: if a row holds it, that row is
                                // cleared; otherwise it fills the first empty row. With rows [A,
                                // B] empty, tapping B puts B into row 0.
                                val selectedRow = sentenceRows.firstOrNull { it.selectedOption == option }
                                if (selectedRow != null) {
                                    selectedRow.selectedOption = null
                                } else {
                                    // If every row is filled, firstOrNull returns null and the tap
                                    // changes nothing.
                                    sentenceRows.firstOrNull { it.selectedOption == null }?.selectedOption = option
                                }
                                updateUi()
                            }
                        }
                        // The cell must be a child of the ConstraintLayout, and also be registered
                        // with Flow, which positions it.
                        binding.clOptionsBlocks.addView(optionView)
                        binding.flowOptionsBlocks.addView(optionView)
                        optionsBySentence[option] = optionView
                    }
                    // The updateUi call below runs before this coroutine adds the cells, so this
                    // second call sets their states.
                    updateUi()
                }

                updateUi()
            }
        }

        binding.btnCheckAnswer.clicks()
            .throttleFirst(500L)
            .onEach {
                answerChecking = true
                binding.btnCheckAnswer.isEnabled = false
                lifecycleScope.launch {
                    // The rows are redrawn with showCorrectness = true, which shows how each
                    // selection compares with its expected sentence.
                    sentenceRows.forEachIndexed { index: Int, row: SentenceRow ->
                        rowTextViews[index].text = row.getText(showCorrectness = true)
                    }
                    // The answer is correct only when every row's selection equals its own
                    // sentence; with rows [A, B] holding [B, A] it is false.
                    viewModel.onExerciseAnswered(exerciseId, sentenceRows.all { it.selectedOption == it.sentence })
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset is added to a 12dp base, so a 24px inset gives 12.dp + 24.
        binding.tvTitle.setMargins(top = 12.dp + top)

        // When the bottom inset is zero, the button keeps the margin it already has.
        if (bottom > 0) {
            binding.btnCheckAnswer.setMargins(bottom = 12.dp + bottom)
        }
    }

    /**
     * Rebuilds the view state from sentenceRows alone: row texts without correctness, each cell's
     * state, and the check button.
     */
    private fun updateUi() {
        sentenceRows.forEachIndexed { index: Int, row: SentenceRow ->
            rowTextViews[index].text = row.getText(showCorrectness = false)
        }

        optionsBySentence.forEach { (option: ConnectSentence.Sentence, optionView: WordCellView) ->
            val selected = sentenceRows.any { it.selectedOption == option }
            optionView.setState(if (selected) WordCellView.WordCellState.SELECTED else WordCellView.WordCellState.IDLE)
        }

        // The check button is enabled only when every row has an option.
        binding.btnCheckAnswer.isEnabled = sentenceRows.all { it.selectedOption != null }
    }
}
