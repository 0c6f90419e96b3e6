/*
 * Runs a sentence-building exercise: the user picks words into the sentence builder view, and the
 * selection is checked against the correct word order. The observer accepts only SentenceBuilder
 * data whose id matches this fragment's exerciseId argument. It loads the correct and incorrect
 * words, stores the correct order in currentWords, and sets up speech according to the translation
 * direction. Once the selection reaches the right length with no errors, the check starts on its
 * own. The check button starts it by hand.
 */
package learn.english.lango.presentation.courses.lesson.sentencebuilder

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.main.core.ui.base.LessonFragment
import app.lesson.exercise.SentenceBuilder
import app.lesson.model.direction.TranslationDirection
import app.lesson.sentencebuilder.checkAnswer
import app.lesson.sentencebuilder.delayedSpeak
import app.lesson.sentencebuilder.SentenceBuilderFragmentArgs
import app.lesson.sentencebuilder.SentenceClickListener
import app.lesson.sentencebuilder.WordSpeakFunction
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import learn.english.lango.databinding.FragmentSentenceBuilderBinding
import learn.english.lango.huawei.R

class SentenceBuilderFragment : LessonFragment(R.layout.fragment_sentence_builder) {

    val binding by viewBinding(FragmentSentenceBuilderBinding::bind)
    /**
     * Read once from the arguments; a missing key throws instead of silently becoming 0.
     */
    val exerciseId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = SentenceBuilderFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }
    /**
     * Empty until matching screen data arrives, so until then any non-empty selection counts as
     * fully wrong.
     */
    var currentWords: List<String> = listOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenData.observe(viewLifecycleOwner) {
            if (it !is SentenceBuilder || it.id != exerciseId) return@observe
            val words = mutableListOf<String>()
                .apply {
                    this.addAll(it.correctWords)
                    this.addAll(it.incorrectWords)
                }

            binding.sentenceBuilder.supportsRtl = it.translationDirection == TranslationDirection.TargetToSource
            binding.sentenceBuilder.words = words.toList()
            currentWords = it.correctWords
            binding.tvSentence.text = it.taskPhrase

            binding.btnSpeech.setOnClickListener(SentenceClickListener(this, it))
            // Word-by-word speech is used when the direction is not TargetToSource. For
            // TargetToSource, the speech button stays visible and the prompt is spoken once the
            // view is started.
            if (it.translationDirection != TranslationDirection.TargetToSource) {
                binding.btnSpeech.isVisible = false
                binding.sentenceBuilder.setSpeakListener(WordSpeakFunction(this))
            } else {
                viewLifecycleScope.launchWhenStarted { delayedSpeak(it) }
            }
        }
        with(binding) {
            sentenceBuilder.setSelectedWordsUpdateListener { selectedWords ->
                btnCheckAnswer.isEnabled = selectedWords.isNotEmpty()
                // Only a selection of full length can be right; the check then starts with no
                // button press.
                if (selectedWords.size != currentWords.size) return@setSelectedWordsUpdateListener
                if (findErrorIndices(selectedWords).isEmpty()) {
                    launchAnswerCheck(selectedWords)
                }
            }
            sentenceBuilder.setDragStartListener { viewModel.vibratorManager.vibrate() }
            btnCheckAnswer.setOnClickListener { launchAnswerCheck(sentenceBuilder.selectedWords) }
        }
    }

    override fun setViewPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        binding.tvTitle.postUpdateMargins(top = paddingTop + 12.dpToPx())
        if (paddingBottom > 0)
            binding.btnCheckAnswer.postUpdateMargins(bottom = paddingBottom + 12.dpToPx())
    }

    private fun launchAnswerCheck(selectedWords: List<String>) =
        viewLifecycleScope.launch { checkAnswer(selectedWords) }

    /**
     * Mismatched lengths mark every selected index as wrong. Otherwise each position is compared.
     * For example, with correct [I, am, here] and selected [I, is, here], the result is [1];
     * selecting [I, am] gives [0, 1].
     */
    fun findErrorIndices(selectedWords: List<String>) =
        if (selectedWords.size != currentWords.size)
            selectedWords.indices.toList()
        else
            selectedWords.mapIndexedNotNull { index, word ->
                if (currentWords.getOrNull(index) == word) null else index
            }

    /**
     * Shows the errors for 2 s, then retitles the screen and replaces the selection with the
     * correct words. The final 500 ms pause lets the answer stay visible before the suspend call
     * returns.
     */
    suspend fun highlightErrorAndDisplayCorrectAnswer(errorsIndices: List<Int>) {
        with(binding) {
            sentenceBuilder.highlightErrors(errorsIndices)
            delay(2000)
            tvTitle.setText(R.string.courses_common_correct_answer)
            sentenceBuilder.clearSelectedWords()
            sentenceBuilder.selectWords(currentWords)
            delay(500)
        }
    }


}
