/*
 * Shows one translate-a-word or translate-a-phrase exercise, picked from the shared lesson view
 * model by this fragment's exerciseId argument. When a matching exercise arrives, it fills the
 * title and task text, builds one TextCellView per answer option and launches
 * SpeakTaskTextCoroutine. It then sets up the speech button. options and optionViews are kept in
 * the same order, and highlightWrongAnswer depends on that to find the cell for an option.
 */
package learn.english.lango.presentation.courses.lesson.translate

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.setPadding
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.lesson.model.direction.TranslationDirection
import app.lesson.exercise.TranslatePhrase
import app.lesson.exercise.TranslateWord
import learn.english.lango.huawei.R
import app.main.core.ui.base.LessonFragment
import learn.english.lango.utils.widgets.TextCellView
import app.courses.lesson.translate.quiz.OptionClickAction
import app.courses.lesson.translate.quiz.SpeakTaskTextCoroutine
import app.courses.lesson.translate.quiz.TranslationQuizFragmentArgs
import app.util.setState

class TranslationQuizFragment : LessonFragment(R.layout.fragment_course_translation_quiz) {

    /**
     * This is read lazily on first use, inside the screenData observer, and throws if the argument
     * bundle has no exerciseId key.
     */
    val exerciseId: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = TranslationQuizFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }
    val binding by viewBinding(BindingFactory())

    /**
     * The correct answer is at index 0 and the incorrect ones follow; optionViews holds the
     * matching cells at the same indices.
     */
    var options: List<String> = emptyList()
    var optionViews: List<TextCellView> = emptyList()
    var sourceText = ""
    var exerciseDirection: TranslationDirection = TranslationDirection.TargetToSource

    var answerChecked: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Other screen data types, and exercises whose ID differs from exerciseId, are ignored.
        viewModel.screenData.observe(viewLifecycleOwner) {
            when (it) {
                is TranslatePhrase -> if (it.id == exerciseId) onExerciseLoaded(it)
                is TranslateWord -> if (it.taskId == exerciseId) onExerciseLoaded(it)
            }
        }
    }

    private fun onExerciseLoaded(question: TranslatePhrase) {
        // No shuffling happens here: correct "cat" with incorrect ["dog", "cow"] gives ["cat",
        // "dog", "cow"].
        options = mutableListOf<String>().apply {
            add(question.correctPhrase)
            addAll(question.incorrectPhrases)
        }.toList()

        sourceText = question.correctPhrase

        binding.tvTitle.setText(R.string.courses_common_translate_sentence)
        binding.tvTask.text = question.taskPhrase

        renderOptions()

        // This must be set before setupSpeechButton, which reads it to decide the button's
        // visibility.
        exerciseDirection = question.translationDirection

        // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleScope.launch(block = SpeakTaskTextCoroutine(this, question.taskPhrase))
        setupSpeechButton(question.taskPhrase)
    }

    private fun onExerciseLoaded(question: TranslateWord) {
        options = mutableListOf<String>().apply {
            add(question.correctWord)
            addAll(question.incorrectWords)
        }.toList()

        sourceText = question.correctWord

        binding.tvTitle.setText(R.string.courses_common_translate_word)
        binding.tvTask.text = question.taskWord

        renderOptions()

        exerciseDirection = question.translationDirection

        viewLifecycleScope.launch(block = SpeakTaskTextCoroutine(this, question.taskWord))
        setupSpeechButton(question.taskWord)
    }

    private fun renderOptions() = with(binding) {
        // Clearing first keeps a re-delivered exercise from stacking a second set of option cells.
        llOptions.removeAllViews()

        optionViews = options.map { option ->
            TextCellView(requireContext()).apply {
                val padding = 5.dpToPx
                setPadding(padding, padding, padding, padding)
                setText(option)
                setAnimDuration(300)
                // Every cell has the same fixed height of 75 dp, converted once in the companion
                // object.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, optionHeightPx)
                setListener(OptionClickAction(this@TranslationQuizFragment, option))
                // The generated ID is unique, so the cells do not share an ID inside llOptions.
                id = ViewCompat.generateViewId()
                llOptions.addView(this)
            }
        }
    }

    /**
     * This finds the cell by the option's index in options, so an option not in the list gives
     * index -1 and an exception. With duplicate options, only the first one's cell is marked. It
     * suspends for about 2.45 seconds in total.
     */
    suspend fun highlightWrongAnswer(option: String) {
        val optionView = optionViews[options.indexOf(option)]
        optionView.setState(TextCellView.State.ERROR)
        delay(2300)
        optionView.setState(TextCellView.State.IDLE)
        delay(150)
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        tvTitle.postUpdateMargins(top = top + 12.dpToPx)
        // A zero bottom inset leaves the scroll view's existing bottom padding unchanged.
        if (bottom > 0) {
            svOptions.setPadding(bottom = bottom + 12.dpToPx)
        }
    }

    private fun setupSpeechButton(textForSpeech: String) = with(binding) {
        // The button is shown only for target-to-source exercises. A click marks the exercise as
        // passed with the spoken text and this screen's name.
        btnSpeech.isVisible = exerciseDirection == TranslationDirection.TargetToSource
        btnSpeech.setOnClickListener { viewModel.setExerciseAsPassed(textForSpeech, screenName) }
    }

    companion object {
        private val optionHeightPx = 75.dpToPx
        const val screenName = "translation_quiz"
    }
}
