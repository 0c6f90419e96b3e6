package learn.english.lango.presentation.reader.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
import app.util.getRectF
import app.content.model.WordWithFormsAndStatus
import app.domain.model.LearningStatus
import learn.english.lango.databinding.ViewWordPopupBinding
import learn.english.lango.huawei.R
import learn.english.lango.utils.SpeechManager

/**
 * Word popup with a three-way status toggle: known, to learn, or neither.
 */
class WordPopupView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    View.OnTouchListener, OnButtonCheckedListener, SpeechManager.StateListener {

    internal val binding = ViewWordPopupBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnTouchListener(this)
        binding.wordStatusGroup.addOnButtonCheckedListener(this)
        binding.ivWordPopupClose.setOnClickListener { actionsListener?.onWordPopupDismissed() }
        // Only the word's base text is spoken, not its forms.
        binding.ivPlayWord.setOnClickListener { word?.word?.let { actionsListener?.onPlayWord(it) } }
    }

    var actionsListener: ActionsListener? = null

    var word: WordWithFormsAndStatus? = null
    var rect: RectF? = null

    // The names the reader screen and its action handler use.
    var currentWord: WordWithFormsAndStatus? by this::word
    var wordWithForms: WordWithFormsAndStatus? by this::word
    var currentWordRect: RectF? by this::rect

    /** Shows the bound word's status on the toggle; the caller places the popup and makes it visible. */
    fun show() = updateToggleState()

    /**
     * Called for every check and uncheck. Status is read from the whole group, so no button
     * checked maps to DELETED.
     */
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Toggle changes made before a word is bound are ignored.
        if (word == null) return
        val status = when {
            binding.btnIKnow.isChecked -> LearningStatus.LEARNED
            binding.btnToLearn.isChecked -> LearningStatus.LEARNING
            else -> LearningStatus.DELETED
        }
        actionsListener?.onWordStatusChanged(word!!, status)
    }

    override fun onStateChanged(state: SpeechManager.UtteranceState) {
        binding.ivPlayWord.isEnabled = state == SpeechManager.UtteranceState.Completed
    }

    // The listener is detached so restoring the checked button is not reported as a change
    fun updateToggleState() {
        binding.wordStatusGroup.removeOnButtonCheckedListener(this)
        // Cleared first, so any status other than LEARNED or LEARNING leaves no button checked.
        binding.wordStatusGroup.clearChecked()
        when (word?.status) {
            LearningStatus.LEARNED -> binding.wordStatusGroup.check(R.id.btnIKnow)
            LearningStatus.LEARNING -> binding.wordStatusGroup.check(R.id.btnToLearn)
            else -> Unit
        }
        binding.wordStatusGroup.addOnButtonCheckedListener(this)
    }

    // Touches outside the popup dismiss it and are not consumed
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (!binding.popupLayout.getRectF().contains(event.rawX, event.rawY)) {
            actionsListener?.onWordPopupDismissed()
            false
        } else true
    }

    interface ActionsListener {

        fun onWordStatusChanged(word: WordWithFormsAndStatus, status: LearningStatus)

        fun onTranslationClick(paragraph: Int)

        fun onPlayWord(text: String)

        fun onWordPopupDismissed()

        /** The popup, placed above the word, would stick out above the view by -overflow px. */
        fun onPopupOverflow(overflow: Int)
    }
}
