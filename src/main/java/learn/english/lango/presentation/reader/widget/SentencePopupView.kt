/*
 * Draws a popup for a translated paragraph, with close and play buttons that report to an
 * ActionsListener set by the caller. The view treats any touch on itself outside the popup's
 * bounds as a dismissal. The play button is enabled only while the speech state is Completed.
 * Paragraph and text also have alias properties that read and write the same fields.
 */
package learn.english.lango.presentation.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.getRectF
import app.content.model.TranslationParagraph
import learn.english.lango.databinding.ViewSentencePopupBinding
import learn.english.lango.utils.SpeechManager

class SentencePopupView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    View.OnTouchListener, SpeechManager.StateListener {

    /**
     * Inflating with this as the parent attaches the popup layout directly to this view.
     */
    internal val binding = ViewSentencePopupBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnTouchListener(this)
        binding.ivClose.setOnClickListener { actionsListener?.onDismiss() }
        // Nothing happens when the text is null or no listener is set.
        binding.ivPlay.setOnClickListener { text?.let { actionsListener?.onPlayAudio(it) } }
    }

    var actionsListener: ActionsListener? = null

    var paragraph: TranslationParagraph? = null
    var text: String? = null

    // The names the reader screen and its action handler use.
    var currentParagraph: TranslationParagraph? by this::paragraph
    /**
     * Each alias delegates to the same field, so setting sentence also changes paragraph and
     * currentParagraph.
     */
    var sentence: TranslationParagraph? by this::paragraph
    var currentText: String? by this::text
    var imageUrl: String? by this::text

    override fun onStateChanged(state: SpeechManager.UtteranceState) {
        // Every other state disables play, so a new utterance can't be started until the current
        // one completes.
        binding.ivPlay.isEnabled = state == SpeechManager.UtteranceState.Completed
    }

    // Touches outside the popup dismiss it and are not consumed
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (!binding.popupLayout.getRectF().contains(event.rawX, event.rawY)) {
            actionsListener?.onDismiss()
            false
        } else true
    }

    interface ActionsListener {

        fun onSentenceClick(paragraph: Int)

        fun onPlayAudio(text: String)

        fun onDismiss()

        /** The popup was kept inside the view by moving it [yOffset] px from its paragraph. */
        fun onSentenceScrolled(yOffset: Int)

        fun onSettingsScrolled(yOffset: Int)

        /**
         * By default this forwards to onSentenceScrolled, so implementers only need to handle that
         * one.
         */
        fun onOffsetChanged(yOffset: Int) = onSentenceScrolled(yOffset)
    }
}
