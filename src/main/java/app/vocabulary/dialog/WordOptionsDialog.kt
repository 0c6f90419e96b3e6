/*
 * Bottom sheet that offers status changes for a vocabulary item passed under ARG_VOCABULARY_ITEM.
 * Each tap posts a fragment result under WORD_OPTIONS_KEY that carries the item and the chosen
 * LearningStatus, then dismisses the sheet. The sheet applies no change itself, so a listener
 * registered for that key has to act on the result.
 */
package app.vocabulary.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import d.a.a.b.ui.BaseBottomSheetDialogFragment
import app.databinding.DialogWordOptionsBinding
import app.domain.model.LearningStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import java.util.Locale

internal class WordOptionsDialog : BaseBottomSheetDialogFragment(R.layout.dialog_word_options) {

    private val item: VocabularyItem by lazy { requireArguments().getParcelable<VocabularyItem>(ARG_VOCABULARY_ITEM)!! }

    private val binding: DialogWordOptionsBinding
                by viewBinding(DialogWordOptionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvText.text = item.text.capitalize(Locale.ROOT)
            // An option that would set the status the item already has is hidden, while delete is
            // always offered.
            tvIKnow.isVisible = item.status != LearningStatus.LEARNED
            ivToLearn.isVisible = item.status != LearningStatus.LEARNING
            tvIKnow.setOnClickListener { finishWithResult(LearningStatus.LEARNED) }
            ivToLearn.setOnClickListener { finishWithResult(LearningStatus.LEARNING) }
            ivDelete.setOnClickListener { finishWithResult(LearningStatus.DELETED) }
        }
    }

    private fun finishWithResult(status: LearningStatus) {
        // Fragment results reach a listener for this key once it is started, and a second result
        // set before delivery replaces the pending one.
        setFragmentResult(WORD_OPTIONS_KEY, bundleOf(
            ARG_VOCABULARY_ITEM to item,
            ARG_VOCABULARY_ITEM_RESULT to status
        ))
        dismiss()
    }

    companion object {
        const val ARG_VOCABULARY_ITEM = "vocabulary_item_arg"
        const val ARG_VOCABULARY_ITEM_RESULT = "vocabulary_item_result"
        const val WORD_OPTIONS_KEY = "word_options_key"
    }
}
