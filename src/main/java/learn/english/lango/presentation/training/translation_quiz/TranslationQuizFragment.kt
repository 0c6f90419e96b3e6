/*
 * Shows one translation quiz question. It reads a vocabulary item, a quiz type and a failed-answer
 * flag from the fragment arguments, shows the word as text or as a hint image, and offers it with
 * up to three other training items as shuffled answer options. The view model's trainingItems data
 * drives the header, the audio button and the answer list, whose setup waits for the list's first
 * pre-draw. A speech listener keyed by the item's text toggles the audio button, and a navigation
 * event records the answer before moving on.
 */
package learn.english.lango.presentation.training.translation_quiz

import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.main.core.ui.base.TrainingFragment
import app.analytics.trackScreen
import app.quiz.translation.args.QuizClickListener
import app.quiz.translation.args.QuizSetupRunnable
import app.quiz.translation.args.TranslationQuizAdapter
import app.quiz.translation.args.TranslationQuizFragmentArgs
import app.quiz.translation.ui.VocabularyItemUiWrapper
import app.ui.spacing.SpacingItemDecoration
import app.util.postUpdateMargins
import learn.english.lango.databinding.FragmentTranslationQuizBinding
import learn.english.lango.domain.model.TranslationQuizType
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import learn.english.lango.utils.SpeechManager
import learn.english.lango.utils.widgets.TextCellView

class TranslationQuizFragment : TrainingFragment(
    R.layout.fragment_translation_quiz
) {

    /**
     * The binding comes from BindingFactory, which binds to requireView(), so it is usable only
     * while the fragment's view exists.
     */
    val binding: FragmentTranslationQuizBinding by viewBinding(BindingFactory())

    /**
     * Arguments are parsed on first access, and quizType, failed and item all read through this
     * chain.
     */
    private val argsLazy = lazy { TranslationQuizFragmentArgs.fromBundle(requireArguments()) }
    val args by argsLazy
    private val quizTypeLazy = lazy { args.translationQuizType }
    val quizType by quizTypeLazy
    private val failedLazy = lazy { args.isAfterFailedAnswer }
    val failed by failedLazy
    private val itemLazy = lazy { args.vocabularyItem }
    private val item by itemLazy

    /** The quiz's word, and whether this is the repeat after a wrong answer, as the answer handling reads them. */
    val vocabularyItem: VocabularyItem get() = item
    val isFailedLoad: Boolean get() = failed

    /**
     * Reading either property before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var adapterItems: List<VocabularyItemUiWrapper>
    lateinit var adapter: TranslationQuizAdapter

    private val speechListener = SpeechListener(this)

    override fun onDestroyView() {
        // Removal uses the same item.text scope that addListener used, so the listener stops
        // getting updates once the view is gone.
        viewModel.speechManager.removeListener(speechListener, item.text)
        binding.rvQuiz.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A failed answer takes precedence over the quiz type, so failed with TARGET_TO_SOURCE
        // still gives "fr_train_failed_load".
        val screenName = when {
            failed -> "fr_train_failed_load"
            quizType == TranslationQuizType.TARGET_TO_SOURCE -> "fr_train_ts_load"
            else -> "fr_train_st_load"
        }
        viewModel.analytics.trackScreen(
            screenName,
            mapOf("training_type" to viewModel.trainingType.analyticsTitle, "module_type" to quizType.analyticsName)
        )
        // Every emission re-runs this block, which registers the listener again, re-speaks the
        // word and rebuilds the answers.
        viewModel.trainingItems.observe(viewLifecycleOwner) { items ->
            binding.apply {
                viewModel.speechManager.addListener(speechListener, item.text)
                // Only TARGET_TO_SOURCE shows the audio button and speaks the word at once. Other
                // types leave the button as the layout defines it.
                when (quizType == TranslationQuizType.TARGET_TO_SOURCE) {
                    true -> {
                        ivAudio.isVisible = true
                        ivAudio.setOnClickListener(QuizClickListener(this@TranslationQuizFragment, items))
                        viewModel.speak(text = item.text, speechScope = item.text)
                    }
                    else -> {}
                }
                // An image replaces the text only in SOURCE_TO_TARGET with hasHint and a non-null
                // hint. The title becomes invisible rather than gone, so it keeps its space.
                val hasHintAndInTargetMode = item.hasHint && item.hint != null && quizType == TranslationQuizType.SOURCE_TO_TARGET
                tvScreenTitle.setText(if (hasHintAndInTargetMode) R.string.translate_picture else R.string.translate_word)
                tvWordTitle.isInvisible = hasHintAndInTargetMode
                ivWord.isVisible = hasHintAndInTargetMode
                when (hasHintAndInTargetMode) {
                    true -> Glide.with(ivWord).load(item.hint).transform(CenterCrop()).into(ivWord)
                    else -> tvWordTitle.text = if (quizType != TranslationQuizType.SOURCE_TO_TARGET) item.text else item.getLocalizedText(requireContext())
                }
                // The current item plus up to three other items as answer options, in random order
                val answers = mutableListOf<VocabularyItem>().apply {
                    add(item)
                    // The removal works on a copy, and only the first equal element is removed.
                    // With five items that include the current one there are four options. With
                    // two items there are two options.
                    addAll(items.toMutableList().apply { remove(item) }.take(3))
                }
                // Every option starts IDLE, and shuffling places the correct answer at a random
                // position.
                val answerItems = answers.shuffled().map { VocabularyItemUiWrapper(it, TextCellView.State.IDLE) }
                // The setup runs once, just before the list's next draw, when it has been
                // measured.
                OneShotPreDrawListener.add(rvQuiz, QuizSetupRunnable(rvQuiz, binding, this@TranslationQuizFragment, answerItems))
            }
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // The answer is recorded before navigation, while this quiz's type and item still
            // apply.
            viewModel.recordAnswer(quizType = quizType, item = item)
            viewModel.showNextScreen()
        }
        binding.rvQuiz.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.space_regular)))
        }
    }

    /**
     * Left and right are ignored. Zero values skip their update, so earlier padding and margins
     * stay. For example, top = 24 px with space_large = 32 px gives a 56 px margin.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            if (bottom > 0) {
                rvQuiz.post(PaddingRunnable(this, bottom, top))
            }
            if (top > 0) {
                tvScreenTitle.postUpdateMargins(top = resources.getDimensionPixelSize(R.dimen.space_large) + top)
            }
        }
    }

    /**
     * When run on the list's message queue, this applies only the bottom padding and leaves the
     * other sides unchanged.
     */
    private class PaddingRunnable(private val binding: FragmentTranslationQuizBinding, private val bottom: Int, val top: Int): Runnable {
        override fun run() {
            binding.apply {
                rvQuiz.updatePadding(bottom = bottom)
            }
        }
    }

    private class BindingFactory: (Fragment) -> FragmentTranslationQuizBinding {
        override fun invoke(fragment: Fragment): FragmentTranslationQuizBinding {
            return FragmentTranslationQuizBinding.bind(fragment.requireView())
        }
    }

    private class SpeechListener(private val fragment: TranslationQuizFragment) : SpeechManager.StateListener {
        override fun onStateChanged(state: SpeechManager.UtteranceState) {
            // State changes that arrive with no view are ignored because the binding is
            // unavailable. Any state other than Completed disables the audio button.
            when (fragment.view) {
                null -> {}
                else -> {
                    fragment.binding.apply {
                        ivAudio.isEnabled = when (state) {
                            is SpeechManager.UtteranceState.Completed -> true
                            else -> false
                        }
                    }
                }
            }
        }
    }
}
