/*
 * Runs an audition exercise in which the user builds a sentence from shuffled words. When screen
 * data for this fragment's exercise id arrives, the correct and incorrect words are mixed into the
 * sentence builder, and the correct list is kept in a field. The selection listener and the check
 * button both compare against that field. A selection that fully matches is submitted at once,
 * while the check button submits whatever is selected. Each submission launches a coroutine on the
 * view lifecycle scope.
 */
package learn.english.lango.presentation.courses.lesson.audition

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import learn.english.lango.huawei.R
import learn.english.lango.databinding.FragmentAuditionBinding
import app.lesson.exercise.Audition
import app.main.core.ui.base.LessonFragment
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.viewLifecycleScope
import unnamed.AuditionClickListener
import app.presentation.lesson.audition.AuditionCheckAnswerCoroutine
import app.presentation.lesson.audition.AuditionScreenDataCoroutine

class AuditionFragment : LessonFragment(R.layout.fragment_audition) {

    val binding by viewBinding(FragmentAuditionBinding::bind)

    /**
     * Read lazily from the arguments on first use, so the arguments must be set by then; a missing
     * key throws IllegalArgumentException.
     */
    val exerciseId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = AuditionFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    /**
     * Empty until matching screen data arrives, so any non-empty selection counts as wrong before
     * then.
     */
    private var correctWords: List<String> = emptyList()

    companion object {
        private fun submitAnswer(
            fragment: AuditionFragment,
            userIncorrectWords: List<String>
        ) = fragment.viewLifecycleScope.launch(
            block = AuditionCheckAnswerCoroutine(
                fragment,
                userIncorrectWords
            )
         )

        // All indices when the lengths differ, otherwise the indices of mismatching words
        fun findWrongIndices(
            fragment: AuditionFragment,
            selectedWords: List<String>
        ): List<Int> {
            val res = mutableListOf<Int>()
            when {
                // For example, with correct words [I, am, here], the selection [I, is] gives [0,
                // 1] and the selection [I, is, here] gives [1].
                selectedWords.size != fragment.correctWords.size -> {
                    for (i in selectedWords.indices) {
                        res.add(i)
                    }
                }
                else ->
                    for (i in selectedWords.indices) {
                        if(fragment.correctWords.getOrNull(i) != selectedWords[i]) {
                            res.add(i)
                        }
                    }
            }
            return res
        }
    }

    /**
     * Suspends for about 2.5 seconds in total: 2 s with the errors highlighted, then 0.5 s after
     * the correct words replace the selection, so the caller resumes only after the answer has
     * been shown.
     */
    suspend fun highlightErrorAndDisplayCorrectAnswer(errorsIndices: List<Int>) = with(binding) {
        sentenceBuilder.highlightWordsAndNotify(errorsIndices)
        delay(2000)
        tvTitle.setText(R.string.courses_common_correct_answer)
        sentenceBuilder.removeAllSelectedWords()
        sentenceBuilder.setSelectedWords(correctWords)
        delay(500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen data is shared through the view model, so data of another type or for another
        // exercise id is ignored.
        viewModel.screenData.observe(viewLifecycleOwner, { data ->
            if (data !is Audition || data.id != exerciseId) return@observe

            with(binding) {
                // The candidate words are the correct words plus the distractors, and shuffling
                // them keeps the order from giving away the answer.
                val lettersList = mutableListOf<String>().apply {
                    addAll(data.correctWords)
                    addAll(data.incorrectWords)
                }
                sentenceBuilder.setWords(lettersList.shuffled())
                correctWords = data.correctWords

                btnSpeech.setOnClickListener(AuditionClickListener(0, this@AuditionFragment, data))
                btnSpeechSlower.setOnClickListener(AuditionClickListener(1, this@AuditionFragment, data))

                // launchWhenStarted runs this coroutine only while the view lifecycle is at least
                // STARTED.
                viewLifecycleScope.launchWhenStarted(AuditionScreenDataCoroutine(this@AuditionFragment, data))
            }
        })

        with(binding) {
            sentenceBuilder.setSelectedWordsUpdateListener { selectedWords ->
                btnCheckAnswer.isEnabled = selectedWords.isNotEmpty()

                // Equal sizes plus no mismatched index means the selection is exactly the correct
                // sentence, so it is submitted without a button press.
                if (selectedWords.size == correctWords.size &&
                    findWrongIndices(this@AuditionFragment, selectedWords).isEmpty()) {
                    submitAnswer(this@AuditionFragment, selectedWords)
                }
            }

            sentenceBuilder.setDragStartListener { viewModel.vibratorManager.vibrate() }

            // A one-character word found in punctuation is not sent for speech.
            sentenceBuilder.setSpeakListener { word ->
                if (!(word.length == 1 && punctuation.contains(word))) {
                    viewModel.sendSpeechCommand(word, "audition")
                }
            }

            btnSkip.setOnClickListener {
                viewModel.trackCurrentScreenEvent("action" to "skip")
                viewModel.stepCompleted()
            }

            btnCheckAnswer.setOnClickListener {
                submitAnswer(this@AuditionFragment, sentenceBuilder.getSelectedWords())
            }
        }
    }

    /**
     * The insets are added to a 12 dp base margin. The bottom margin changes only when the bottom
     * inset is positive.
     */
    override fun setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
        with(binding) {
            tvTitle.postUpdateMargins(
                top = dpToPx(12) + top
            )
            if (bottom > 0) {
                btnCheckAnswer.postUpdateMargins(
                    bottom = dpToPx(12) + bottom
                )
            }
        }
    }
}
