/*
 * Shows word-of-the-day cards in a carousel that repeats its list, each card flipping between an
 * English side and a translation side, with status chips and a play button. Every holder keeps its
 * own flip side, animating flag and current word; binding sets the word and redraws the side,
 * while recycling clears the side and the flag. Chip changes go through ChipCheckListener to the
 * conflated events channel, and statusMap chooses which chip starts checked. Speech states reach
 * only holders whose views are attached, and the latest state is kept so that a holder attached
 * later catches up.
 */
package app.vocabulary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.WordOfTheDay
import app.domain.model.LearningStatus
import app.library.state.WordEvent
import app.ui.binding.WordOfTheDayBinding
import kotlinx.coroutines.channels.Channel as j
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import learn.english.lango.huawei.R
import learn.english.lango.utils.SpeechManager
import unnamed.CardFlipClickListener
import app.util.getDayTitle
import app.util.localizedText
import app.util.defaultTranslation

/**
 * Adapter for the word-of-the-day carousel. As a SpeechManager.StateListener it passes each speech
 * state on to every attached holder.
 */
class WordOfTheDayAdapter :
    ListAdapter<WordOfTheDay, WordOfTheDayAdapter.WordOfTheDayViewHolder>(diffCallback),
    SpeechManager.StateListener {

    /**
     * Set while the adapter is attached to a RecyclerView and null otherwise.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Each holder's callback is here while its view is attached to the window.
     */
    val speechListeners = mutableListOf<(SpeechManager.UtteranceState) -> Unit>()
    /**
     * Null until the first speech state arrives, so holders attached before then get nothing to
     * replay.
     */
    private var lastSpeechState: SpeechManager.UtteranceState? = null

    /**
     * Word id to status, read only when a card is bound; assigning a new map does not redraw cards
     * already shown.
     */
    var statusMap: Map<Int, LearningStatus?> = emptyMap()
    /**
     * Conflated: only the newest unread status change is kept, and offer from the chip listener
     * never blocks.
     */
    @JvmField val events: j<WordEvent> = j(j.CONFLATED)

    val differ: WordOfTheDayAdapter get() = this

    // Positions wrap around the list for the endless carousel
    fun getWordAt(position: Int): WordOfTheDay = getItem(position % currentList.size)

    /**
     * Builds the card binding by hand from item_word_of_the_day. Each lookup runs only if the
     * previous one found its view, and missingId is moved ahead just before it, so on failure it
     * names the first absent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordOfTheDayViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_word_of_the_day, parent, false)
        // Binds the views by hand; the first missing one is reported by its id
        var missingId = R.id.barrierWords
        val barrierWords = itemView.findViewById<Barrier>(R.id.barrierWords)
        if (barrierWords != null) {
            missingId = R.id.cgStatuses
            val cgStatuses = itemView.findViewById<ChipGroup>(R.id.cgStatuses)
            if (cgStatuses != null) {
                missingId = R.id.chipKnow
                val chipKnow = itemView.findViewById<Chip>(R.id.chipKnow)
                if (chipKnow != null) {
                    missingId = R.id.chipLearn
                    val chipLearn = itemView.findViewById<Chip>(R.id.chipLearn)
                    if (chipLearn != null) {
                        missingId = R.id.groupEnglishSide
                        val groupEnglishSide = itemView.findViewById<Group>(R.id.groupEnglishSide)
                        if (groupEnglishSide != null) {
                            missingId = R.id.groupTranslationSide
                            val groupTranslationSide = itemView.findViewById<Group>(R.id.groupTranslationSide)
                            if (groupTranslationSide != null) {
                                missingId = R.id.icTranslateEnglish
                                val icTranslateEnglish = itemView.findViewById<AppCompatImageView>(R.id.icTranslateEnglish)
                                if (icTranslateEnglish != null) {
                                    missingId = R.id.ivPlayWord
                                    val ivPlayWord = itemView.findViewById<MaterialButton>(R.id.ivPlayWord)
                                    if (ivPlayWord != null) {
                                        missingId = R.id.tvDescription
                                        val tvDescription = itemView.findViewById<AppCompatTextView>(R.id.tvDescription)
                                        if (tvDescription != null) {
                                            missingId = R.id.tvDescriptionTranslation
                                            val tvDescriptionTranslation = itemView.findViewById<AppCompatTextView>(R.id.tvDescriptionTranslation)
                                            if (tvDescriptionTranslation != null) {
                                                missingId = R.id.tvTranscript
                                                val tvTranscript = itemView.findViewById<AppCompatTextView>(R.id.tvTranscript)
                                                if (tvTranscript != null) {
                                                    missingId = R.id.tvTranslationOriginal
                                                    val tvTranslationOriginal = itemView.findViewById<AppCompatTextView>(R.id.tvTranslationOriginal)
                                                    if (tvTranslationOriginal != null) {
                                                        missingId = R.id.tvWodDate
                                                        val tvWodDate = itemView.findViewById<AppCompatTextView>(R.id.tvWodDate)
                                                        if (tvWodDate != null) {
                                                            missingId = R.id.tvWodTitle
                                                            val tvWodTitle = itemView.findViewById<AppCompatTextView>(R.id.tvWodTitle)
                                                            if (tvWodTitle != null) {
                                                                missingId = R.id.tvWordEnglish
                                                                val tvWordEnglish = itemView.findViewById<AppCompatTextView>(R.id.tvWordEnglish)
                                                                if (tvWordEnglish != null) {
                                                                    missingId = R.id.tvWordTranslation
                                                                    val tvWordTranslation = itemView.findViewById<AppCompatTextView>(R.id.tvWordTranslation)
                                                                    if (tvWordTranslation != null) {
                                                                        // The layout root is cast to FrameLayout, so a
                                                                        // different root type throws ClassCastException.
                                                                        val binding = WordOfTheDayBinding(
                                                                            itemView as FrameLayout, barrierWords,
                                                                            cgStatuses, chipKnow, chipLearn,
                                                                            groupEnglishSide, groupTranslationSide,
                                                                            icTranslateEnglish, ivPlayWord,
                                                                            tvDescription, tvDescriptionTranslation,
                                                                            tvTranscript, tvTranslationOriginal,
                                                                            tvWodDate, tvWodTitle, tvWordEnglish,
                                                                            tvWordTranslation
                                                                        )
                                                                        return WordOfTheDayViewHolder(binding)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the absent view's id into its package:type/name for the message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: WordOfTheDayViewHolder, position: Int) {
        // Positions past the list wrap: with three words, position 7 shows word 7 % 3 = 1. An
        // empty list reports zero items, so this is never reached with size 0.
        val dayWord = getWordAt(position)
        val word = dayWord.word
        // currentItem must be set before bindChips below, which reads the word from it.
        holder.currentItem = dayWord
        // Cleared so a holder reused for this position does not start marked as animating.
        holder.isAnimating = false
        holder.binding.apply {
            tvWordEnglish.text = word.lemma.capitalize()
            // With no translations, firstOrNull gives null and the view shows no text.
            tvWordTranslation.text = word.translations.firstOrNull()?.let { it.capitalize() }
            tvTranslationOriginal.text = word.lemma.capitalize()
            tvTranscript.text = word.transcript
            // A word without a definition leaves both description views empty.
            tvDescription.text = word.definition?.let { it.defaultTranslation() }
            tvDescriptionTranslation.text = word.definition?.let {
                it.localizedText(holder.itemView.context)
            }
            // The date line is titled from the word's day of the week, not its full date.
            tvWodDate.text = getDayTitle(dayWord.date.dayOfWeek, holder.itemView.context)

            // The shown side follows the holder's flag, which survives rebinding and is reset only
            // in onViewRecycled; exactly one of the two groups is visible.
            groupEnglishSide.isVisible = !holder.isShowingTranslation
            groupTranslationSide.isVisible = holder.isShowingTranslation

            // The card and the play button share one listener class, told apart only by the first
            // argument: 0 for the card and 1 for the button.
            holder.itemView.setOnClickListener(
                CardFlipClickListener(0, holder, dayWord)
            )

            ivPlayWord.setOnClickListener(
                CardFlipClickListener(1, holder, dayWord)
            )

            holder.bindChips()
        }
    }

    // With more than one word the carousel never runs out of items
    override fun getItemCount() = if (currentList.size <= 1) super.getItemCount() else Int.MAX_VALUE

    /**
     * Clearing the flags here means a holder taken from the pool starts on the English side with
     * no animation pending.
     */
    override fun onViewRecycled(holder: WordOfTheDayViewHolder) {
        holder.isShowingTranslation = false
        holder.isAnimating = false
    }

    override fun onViewAttachedToWindow(holder: WordOfTheDayViewHolder) {
        speechListeners.add(holder.speechListener)
        // A holder that was detached missed the states in between, so it takes the latest one.
        lastSpeechState?.let(holder.speechListener)
    }

    /**
     * Once removed, a detached holder gets no speech states until it is attached again and handed
     * the latest one.
     */
    override fun onViewDetachedFromWindow(holder: WordOfTheDayViewHolder) {
        speechListeners.remove(holder.speechListener)
    }

    /**
     * Calls every attached holder's callback in the order the holders were attached.
     */
    override fun onStateChanged(state: SpeechManager.UtteranceState) {
        // Stored before the fan-out, so a holder attached afterwards can be handed it in
        // onViewAttachedToWindow.
        lastSpeechState = state
        speechListeners.forEach { it(state) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<WordOfTheDay>() {
            // Cards are the same item when their words share an id, even if the date differs.
            override fun areItemsTheSame(oldItem: WordOfTheDay, newItem: WordOfTheDay): Boolean {
                return oldItem.word.id == newItem.word.id
            }

            override fun areContentsTheSame(oldItem: WordOfTheDay, newItem: WordOfTheDay): Boolean {
                // Only status is compared, so a change to any other field of the same word does
                // not rebind its card.
                return oldItem.status == newItem.status
            }
        }
    }

    /**
     * Inner, so bindChips can read this adapter's statusMap and events.
     */
    inner class WordOfTheDayViewHolder(@JvmField val binding: WordOfTheDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Cleared on bind, on recycle and when the flip animation ends; ResetAnimatingRunnable
         * sets it to true.
         */
        @JvmField var isAnimating = false

        /** The adapter whose events the card listeners post to, and the card that flips. */
        @JvmField val adapter = this@WordOfTheDayAdapter
        @JvmField val cardView = itemView
        /**
         * True while the translation side is shown; toggled when the flip animation ends and
         * cleared on recycle.
         */
        var isShowingTranslation = false
        /**
         * The word bound last, or null before the first bind.
         */
        var currentItem: WordOfTheDay? = null

        /**
         * The camera distance scales with screen density: on a 2.0 density screen it is 16000
         * pixels.
         */
        init {
            // Moves the camera back so the card flip is not clipped
            itemView.cameraDistance = 8000 * itemView.resources.displayMetrics.density
        }

        /**
         * Kept in a val, so the same function object that is added on attach is found and removed
         * on detach. The play button is enabled only in the Completed state; every other state
         * disables it.
         */
        val speechListener: (SpeechManager.UtteranceState) -> Unit = { state ->
            binding.ivPlayWord?.isEnabled = state == SpeechManager.UtteranceState.Completed
        }

        /**
         * Returns null and changes nothing when no item has been bound yet.
         */
        fun bindChips() = currentItem?.word?.let { word ->
            val isLearning = statusMap[word.id]
            // The listener is removed first, so setting isChecked below does not send status
            // events for a change the user did not make; a new listener for this word is set
            // afterwards.
            binding.cgStatuses.setOnCheckedChangeListener(null)
            // A status other than LEARNED or LEARNING, or a missing one, leaves both chips
            // unchecked.
            binding.chipKnow.isChecked = isLearning == LearningStatus.LEARNED
            binding.chipLearn.isChecked = isLearning == LearningStatus.LEARNING
            binding.cgStatuses.setOnCheckedChangeListener(
                ChipCheckListener(word, events)
            )
        }
    }
}
