/*
 * Shows one onboarding grammar question with three answer cells, chosen by the ObScreen found at
 * this fragment's position in the flow. The lazy question builds a TestQuestion from that screen:
 * the question text with its annotated parts underlined, three option strings, and an analytics
 * event name. onViewCreated fills the text and cells and routes cell clicks into a shared flow.
 * That flow is throttled, and each click that gets through logs the event and then passes the
 * chosen position to the root view model. onFlowStateChanged reads the answer stored for this
 * screen and marks the matching cell. Both screen and question are lazy and need the context and
 * flow view model, so they must first be read while the fragment is attached.
 */
package learn.english.lango.presentation.onboarding.grammar_test

import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import app.analytics.AnalyticsManager
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.getColorFromAttr
import app.util.postUpdateMargins
import app.util.throttleFirst
import app.util.viewLifecycleScope
import base.utils.UnderlineSpan
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import learn.english.lango.databinding.FragmentObGrammarTestQuestionBinding
import learn.english.lango.domain.model.ObScreen
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.grammartest.model.TestQuestion
import app.onboarding.grammartest.optionChoosed
import app.onboarding.viewmodel.ObRootViewModel
import learn.english.lango.utils.widgets.TextCellView
import org.koin.android.ext.android.inject

class ObGrammarTestQuestionFragment : FlowScreenFragment(R.layout.fragment_ob_grammar_test_question) {

    private val binding by viewBinding(FragmentObGrammarTestQuestionBinding::bind)

    /**
     * Built once, on first read. A screen outside GRAMMAR_Q1 to GRAMMAR_Q10 throws
     * IllegalArgumentException in each of the three when blocks, so this fragment must only sit at
     * those flow positions.
     */
    internal val question by lazy {
        val screen = screen

        val context = requireContext()

        val questionRes = when (screen) {
            ObScreen.GRAMMAR_Q1 -> R.string.grammar_q1_question
            ObScreen.GRAMMAR_Q2 -> R.string.grammar_q2_question
            ObScreen.GRAMMAR_Q3 -> R.string.grammar_q3_question
            ObScreen.GRAMMAR_Q4 -> R.string.grammar_q4_question
            ObScreen.GRAMMAR_Q5 -> R.string.grammar_q5_question
            ObScreen.GRAMMAR_Q6 -> R.string.grammar_q6_question
            ObScreen.GRAMMAR_Q7 -> R.string.grammar_q7_question
            ObScreen.GRAMMAR_Q8 -> R.string.grammar_q8_question
            ObScreen.GRAMMAR_Q9 -> R.string.grammar_q9_question
            ObScreen.GRAMMAR_Q10 -> R.string.grammar_q10_question
            else -> throw IllegalArgumentException("Unsupported ObScreen")
        }

        // getText keeps the string resource's styling spans, including the annotation spans read
        // below, which getString would drop.
        val text = context.getText(questionRes)
        val linkColor = context.getColorFromAttr(android.R.attr.textColorLink)
        // The underline thickness is 3dp converted to pixels, for example 9f at a density of 3.
        val underlineThickness = 3f.dpToPxFloat()

        // Parts of the question marked with an "underline" annotation get a custom underline span
        val spanned = text as Spanned
        val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
        // Spans are added to a copy while start and end are read from the original. The copy holds
        // the same characters, so the indexes line up.
        val spannableString = SpannableStringBuilder(spanned)
        // Annotations with any other key are ignored. A question with no underline annotation
        // keeps only its resource styling.
        annotations.filter { it.key == "underline" }.forEach { annotation ->
            val spanStart = spanned.getSpanStart(annotation)
            val spanEnd = spanned.getSpanEnd(annotation)
            spannableString.setSpan(
                UnderlineSpan(linkColor, underlineThickness, 1f, false),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val questionText = SpannableString.valueOf(spannableString)

        val optionsRes = when (screen) {
            ObScreen.GRAMMAR_Q1 -> listOf(
                R.string.grammar_q1_o1,
                R.string.grammar_q1_o2,
                R.string.grammar_q1_o3
            )
            ObScreen.GRAMMAR_Q2 -> listOf(
                R.string.grammar_q2_o1,
                R.string.grammar_q2_o2,
                R.string.grammar_q2_o3
            )
            ObScreen.GRAMMAR_Q3 -> listOf(
                R.string.grammar_q3_o1,
                R.string.grammar_q3_o2,
                R.string.grammar_q3_o3
            )
            ObScreen.GRAMMAR_Q4 -> listOf(
                R.string.grammar_q4_o1,
                R.string.grammar_q4_o2,
                R.string.grammar_q4_o3
            )
            ObScreen.GRAMMAR_Q5 -> listOf(
                R.string.grammar_q5_o1,
                R.string.grammar_q5_o2,
                R.string.grammar_q5_o3
            )
            ObScreen.GRAMMAR_Q6 -> listOf(
                R.string.grammar_q6_o1,
                R.string.grammar_q6_o2,
                R.string.grammar_q6_o3
            )
            ObScreen.GRAMMAR_Q7 -> listOf(
                R.string.grammar_q7_o1,
                R.string.grammar_q7_o2,
                R.string.grammar_q7_o3
            )
            ObScreen.GRAMMAR_Q8 -> listOf(
                R.string.grammar_q8_o1,
                R.string.grammar_q8_o2,
                R.string.grammar_q8_o3
            )
            ObScreen.GRAMMAR_Q9 -> listOf(
                R.string.grammar_q9_o1,
                R.string.grammar_q9_o2,
                R.string.grammar_q9_o3
            )
            ObScreen.GRAMMAR_Q10 -> listOf(
                R.string.grammar_q10_o1,
                R.string.grammar_q10_o2,
                R.string.grammar_q10_o3
            )
            else -> throw IllegalArgumentException("Unsupported ObScreen")
        }

        // List order fixes answer positions: index 0 is shown in option1 and is the position sent
        // when that cell is clicked.
        val options = optionsRes.map(context::getString)

        // The event name is logged once for every click that passes the throttle on this screen.
        val clickEvent = when (screen) {
            ObScreen.GRAMMAR_Q1 -> "ob_grammar_q1_click"
            ObScreen.GRAMMAR_Q2 -> "ob_grammar_q2_click"
            ObScreen.GRAMMAR_Q3 -> "ob_grammar_q3_click"
            ObScreen.GRAMMAR_Q4 -> "ob_grammar_q4_click"
            ObScreen.GRAMMAR_Q5 -> "ob_grammar_q5_click"
            ObScreen.GRAMMAR_Q6 -> "ob_grammar_q6_click"
            ObScreen.GRAMMAR_Q7 -> "ob_grammar_q7_click"
            ObScreen.GRAMMAR_Q8 -> "ob_grammar_q8_click"
            ObScreen.GRAMMAR_Q9 -> "ob_grammar_q9_click"
            ObScreen.GRAMMAR_Q10 -> "ob_grammar_q10_click"
            else -> throw IllegalArgumentException("Unsupported ObScreen")
        }

        TestQuestion(questionText, options, clickEvent)
    }

    private val service: AnalyticsManager by inject()

    /**
     * Read from the flow view model at this fragment's index on first access, then fixed for the
     * fragment's lifetime.
     */
    private val screen: ObScreen by lazy {
        flowViewModel.screenAt(screenIndex).screen
    }

    /** This fragment's position in the flow. */
    private val screenIndex get() = flowScreenIndex

    /** The question this screen shows, as [optionChoosed] reads it. */
    internal val obScreen: ObScreen get() = screen

    /**
     * Gives the injected analytics manager to code outside this class.
     */
    internal val analyticsManager: AnalyticsManager get() = service

    /** An answer to the question on [screen]: [optionChoosed] marks it, records it in the sign-up parameters and moves on. */
    private suspend fun ObRootViewModel.onGrammarTestAnswer(screen: ObScreen, position: Int) = optionChoosed(position)

    /**
     * Empty until onViewCreated fills it. Until then onFlowStateChanged finds no cell and marks
     * nothing.
     */
    internal var optionViews: List<TextCellView> = emptyList()
    /**
     * One slot of extra buffer lets tryEmit succeed from the click listener without suspending. A
     * click that arrives while that slot is still full is dropped.
     */
    private val optionClicks = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Insets are added to a fixed 12dp margin. For example, a top inset of 72px at density 3 gives
     * a title top margin of 36 + 72 = 108px.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.tvScreenTitle.postUpdateMargins(top = 12.dpToPx() + top)

        // The bottom margin changes only when there is a bottom inset; with zero, the layout's own
        // margin stays.
        if (bottom > 0) {
            binding.option3.postUpdateMargins(bottom = 12.dpToPx() + bottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        optionViews = listOf(
            binding.option1,
            binding.option2,
            binding.option3
        )

        binding.tvTask.text = question.question

        optionViews.forEachIndexed { index, textCellView ->
            textCellView.setClickableInEachState(true)

            // If the question has fewer than three answers, the extra cells show empty text
            // instead of failing.
            textCellView.text = question.answers.getOrNull(index) ?: ""

            textCellView.setListener {
                // tryEmit never suspends. It returns false and loses the click when the buffer
                // cannot take it.
                optionClicks.tryEmit(index)
            }
        }

        // After a click passes, further clicks within 500 ms are dropped, so a quick double tap
        // sends one answer.
        val clicksFlow = optionClicks.throttleFirst(500L)

        clicksFlow
            .onEach { answerPosition ->
                viewLifecycleScope.launch {
                    service.logEvent(question.clickEvent)
                    flowViewModel.onGrammarTestAnswer(screen, answerPosition)
                }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onFlowStateChanged(params: OnboardingUser) {
        // Answers are keyed by the screen's identifier and hold the option index. For example, a
        // stored 2 marks option3, and an index outside 0 to 2 is skipped by getOrNull.
        params.grammarTestAnswers[screen.identifier]?.let { answerType ->
            optionViews.getOrNull(answerType)?.run {
                setState(TextCellView.State.CORRECT, false)
            }
        }
    }
}
