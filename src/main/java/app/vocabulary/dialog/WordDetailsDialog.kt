/*
 * Shows the details of one vocabulary item, read from the arguments under ARG_WORD, in a
 * full-width dialog without a title. The item's text can be spoken through the injected speech
 * manager. A listener registered in onCreate keeps the play button enabled only while the speech
 * state is Completed. onViewCreated fills in the text, translation and learning progress, then
 * branches on the item type to show a Glide-loaded image or, for words without an image, a video
 * through the video wrapper.
 */
package app.vocabulary.dialog

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.DialogWordDetailsBinding
import app.domain.model.LearningStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import learn.english.lango.domain.model.vocabulary.PhraseItem
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.domain.model.vocabulary.WordItem
import learn.english.lango.huawei.R
import learn.english.lango.utils.SpeechManager
import learn.english.lango.utils.video.VideoWrapper
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import org.koin.android.ext.android.get

internal class WordDetailsDialog : DialogFragment() {

    /**
     * Resolved from Koin on first access, which happens in onCreate.
     */
    private val speechManager: SpeechManager by lazy(SYNCHRONIZED) { get<SpeechManager>() }

    private val videoWrapper: VideoWrapper by lazy(SYNCHRONIZED) { get<VideoWrapper>() }

    /**
     * Read once and cached; the non-null assertion throws if the arguments hold no VocabularyItem
     * under ARG_WORD.
     */
    private val item: VocabularyItem by lazy { requireArguments().getParcelable<VocabularyItem>(ARG_WORD)!! }

    private val binding: DialogWordDetailsBinding by viewBinding(DialogWordDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        speechManager.observeLifecycle(lifecycle)
        speechManager.addListener(object : SpeechManager.StateListener {
            override fun onStateChanged(state: SpeechManager.UtteranceState) {
                // Speaking disables the button until the state reaches Completed, so it can only
                // be tapped again after an utterance finishes.
                binding.ivPlay?.isEnabled = state == SpeechManager.UtteranceState.Completed
            }
        }, VOCABULARY_ITEM_DIALOG_FIELD)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_word_details, container, false)

    override fun onStart() {
        super.onStart()
        // Make dialog full width
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // This is done in onStart because the dialog and its window exist by then; the safe calls
        // skip it when no dialog is attached.
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_corners_rounded_large)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = item.text
        val status = item.status
        with(binding) {
            ivClose.setOnClickListener { dismiss() }
            ivPlay.setOnClickListener {
                speechManager.speak(text, VOCABULARY_ITEM_DIALOG_FIELD)
            }
            tvEnglish.text = text.capitalize()
            tvTranslation.text = item.getLocalizedText(view.context).capitalize()
            // Exactly one group is shown for LEARNING or LEARNED, and both stay hidden for any
            // other status.
            groupLearning.isVisible = status == LearningStatus.LEARNING
            groupLearned.isVisible = status == LearningStatus.LEARNED
            if (status == LearningStatus.LEARNING) {
                boxIndicator.setBoxNum(item.box)
                // Revisions are the box number minus one, so box 3 shows 2 revisions.
                tvRevisions.text = getString(R.string.vocabulary_word_revisions_template, item.box - 1)
            }
            when (item) {
                is WordItem -> {
                    // An explicit cast is needed because item is a delegated property, so the
                    // is-check in the when cannot smart-cast it.
                    val word = (item as WordItem).word
                    binding.tvTranscript.isVisible = !word.transcript.isNullOrBlank()
                    binding.tvTranscript.text = word.transcript
                    binding.tvPos.isVisible = !word.pos.isNullOrBlank()
                    binding.tvPos.text = word.pos
                    // The first translation is skipped and at most the next three are joined with
                    // ", ", so five translations show the second to the fourth.
                    binding.tvWordTranslationAlternative.text = word.translations.drop(1).take(3).joinToString()
                    // An image takes priority over a video, and if both are blank no media view is
                    // shown.
                    when {
                        !word.image.isNullOrBlank() -> { loadImage(word.image) }
                        !word.video.isNullOrBlank() -> {
                            val videoUrl = word.video
                            with(binding) {
                                video.isVisible = true
                                // Bind video player to player view.
                                videoWrapper.observeLifecycle(lifecycle)
                                videoWrapper.attachToView(video)
                                videoWrapper.loadVideo(Uri.parse(videoUrl), playImmediately = false)
                            }
                        }
                    }
                }
                is PhraseItem -> {
                    val phrase = (item as PhraseItem).phrase
                    // Phrases only ever show an image and have no video branch.
                    if (!phrase.image.isNullOrBlank()) { loadImage(phrase.image) }
                }
            }
            // Ending the block with Unit keeps the when from being its result, so the when is a
            // statement and needs no else branch.
            Unit
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so this is done on the freshly
        // created dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Makes the image view visible and starts a Glide load tied to this fragment, center-cropped
     * into that view.
     */
    private fun loadImage(imageUrl: String): ViewTarget<ImageView, Drawable> {
        with(binding) {
            ivImage.isVisible = true
            return Glide.with(this@WordDetailsDialog).load(imageUrl).centerCrop().into(ivImage)
        }
    }

    companion object {
        const val ARG_WORD = "arg_word"
        /**
         * The same key is passed to addListener and to every speak call in this dialog.
         */
        private const val VOCABULARY_ITEM_DIALOG_FIELD = "vocabulary_item_details"
    }
}
