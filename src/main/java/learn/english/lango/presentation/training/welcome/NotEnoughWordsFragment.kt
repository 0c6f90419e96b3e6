/*
 * Shows the user how few words are left to train. It reads the required wordsLeft argument and
 * injects that count and its plural noun into a string resource. It then restyles each part
 * annotated "highlight" as 18dp bold text with a HighlightSpan. The screen key goes to the view
 * model when the view is created, and again before onOkClicked when the button is pressed.
 */
package learn.english.lango.presentation.training.welcome

import android.graphics.Typeface
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import app.util.dpToPxFloat
import app.util.postUpdateMargins
import base.ui.utils.spans.HighlightSpan
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ui.text.style.ext.inject
import app.util.getColorFromAttr as resolveThemeColor
import learn.english.lango.databinding.FragmentNotEnoughWordsBinding
import learn.english.lango.huawei.R
import app.quiz.notenough.args.NotEnoughWordsFragmentArgs
import app.main.core.ui.base.TrainingFragment

class NotEnoughWordsFragment : TrainingFragment(R.layout.fragment_not_enough_words) {

    private val binding by viewBinding(FragmentNotEnoughWordsBinding::bind)
    private val screenKey = "less_5"
    /**
     * Read lazily on first access, which happens in onViewCreated. A missing key throws
     * IllegalArgumentException instead of quietly returning getInt's default of 0.
     */
    private val wordsLeft: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = NotEnoughWordsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("wordsLeft")) {
            throw IllegalArgumentException("Required argument \"wordsLeft\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("wordsLeft")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenShown(screenKey)
        val few = resources.getText(R.string.few_words_description)
        val countWordsLeft = getString(R.string.common_number, wordsLeft)
        // The plural form follows the locale's quantity rules, so in English 1 picks the "one"
        // form and 3 picks the "other" form.
        val wordsValue = resources.getQuantityString(R.plurals.words, wordsLeft)
        val descriptionView = binding.tvDescription
        val text = few
            .inject(countWordsLeft, "amount")
            .inject(wordsValue, "words")
        val highlightColor = requireContext().resolveThemeColor(R.attr.colorBackgroundFloating)
        val highlightDimension = dpToPxFloat(8f)
        // Parts marked with a "highlight" annotation get 18dp bold text and a HighlightSpan
        val spanned = text as Spanned
        val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
        val highlighted = SpannableString(spanned)
        // Annotations with any other key are skipped, and the annotation's value is never checked.
        // The exclusive-exclusive flags leave text inserted at either edge unstyled.
        annotations.filter { it.key == "highlight" }.forEach { annotation ->
            val start = spanned.getSpanStart(annotation)
            val end = spanned.getSpanEnd(annotation)
            highlighted.setSpan(AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlighted.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlighted.setSpan(
                HighlightSpan(highlightColor, highlightDimension, 0.8f, true),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        descriptionView.text = highlighted
        binding.btnOk.setOnClickListener {
            viewModel.onScreenButtonClicked(screenKey)
            viewModel.onOkClicked()
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        // Only the bottom inset is used, and an inset of zero or less leaves the earlier margin in
        // place. Otherwise the margin becomes the inset plus space_regular: a 48px inset with a
        // 16px space_regular gives 64px.
        if (bottom > 0) {
            sheet.postUpdateMargins(
                bottomMargin = bottom + resources.getDimensionPixelSize(
                    R.dimen.space_regular
                )
            )
        }
    }
}
