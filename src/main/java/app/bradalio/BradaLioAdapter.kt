/*
 * Shows vocabulary cards in a RecyclerView and reports taps on them as QuizItem values through the
 * actions channel. onBindViewHolder resets each reused card to its front, fills its text and hint
 * image, and sets its click listeners, which offer SideItem or WordItem to actions. As a
 * SpeechManager.StateListener, the adapter passes each speech state to the attached holders, and a
 * holder's audio button is enabled only while the state is Completed. Attach and detach keep
 * stateListeners in step with the holders on screen.
 */
package app.bradalio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.match.pair.QuizItem
import app.ui.binding.ItemBradaLioBinding
import kotlinx.coroutines.channels.Channel as j
import com.bumptech.glide.Glide as c
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.huawei.R
import learn.english.lango.utils.SpeechManager

class BradaLioAdapter :
    ListAdapter<VocabularyItem, RecyclerView.ViewHolder>(
        DIFF_CALLBACK,
    ),
    SpeechManager.StateListener {
    /**
     * Holds each holder's entry while its view is attached; onStateChanged calls every entry with each state.
     */
    val stateListeners: MutableList<(SpeechManager.UtteranceState) -> Unit> = mutableListOf()
    /**
     * Stays null until the first onStateChanged; until then, newly attached holders keep their
     * button's current enabled state.
     */
    private var lastState: SpeechManager.UtteranceState? = null
    /**
     * Created with the default capacity, so offer hands an action over only when a collector is
     * already waiting on the channel.
     */
    val actions = j<QuizItem>()

    companion object {
        val DIFF_CALLBACK = VocabularyDiffCallback()
    }

    // With more than one word the list loops endlessly.
    override fun getItemCount(): Int {
        val size = currentList.size
        // Sizes 0 and 1 return the real count. With 3 words the count is Int.MAX_VALUE, and
        // position 7 binds word 7 % 3 = 1.
        if (size <= 1) return super.getItemCount()
        return Int.MAX_VALUE
    }

    class VocabularyDiffCallback : DiffUtil.ItemCallback<VocabularyItem>() {
        override fun areItemsTheSame(
            oldItem: VocabularyItem,
            newItem: VocabularyItem,
        ): Boolean {
            // Identity is judged by hash code alone, so two items with equal hashCode values count
            // as the same entry.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: VocabularyItem,
            newItem: VocabularyItem,
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class WordViewHolder(
        val binding: ItemBradaLioBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set true by FlipBusyRunnable when a flip starts and false when FlipBackRunnable's return
         * turn ends; FlipClickListener starts no new flip while it is true.
         */
        var isFlipping = false

        // The adapter this holder belongs to; its channel receives the card's actions.
        val ownerAdapter: BradaLioAdapter
            get() = this@BradaLioAdapter

        init {
            binding.apply {
                // A far camera keeps the flip rotation from distorting the card.
                root.cameraDistance = 8000 * itemView.resources.displayMetrics.density
            }
        }

        /**
         * A single lambda instance per holder, so the remove in onViewDetachedFromWindow finds the
         * same reference that attach added.
         */
        val stateListener: (SpeechManager.UtteranceState) -> Unit = { state ->
            binding.ivAudio.isEnabled = state == SpeechManager.UtteranceState.Completed
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast holds because onCreateViewHolder only creates WordViewHolder.
        val listener = (holder as WordViewHolder).stateListener
        stateListeners.add(listener)
        // A holder that was detached missed the states in between, so it takes the latest one.
        lastState?.let(listener)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        stateListeners.remove((holder as WordViewHolder).stateListener)
    }

    override fun onStateChanged(state: SpeechManager.UtteranceState) {
        lastState = state
        for (listener in stateListeners) {
            listener.invoke(state)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as WordViewHolder
        val item = getVocabularyItem(position)
        viewHolder.binding.apply {
            // Holders are reused, so a card last flipped to its translation is turned back to its
            // front here.
            groupTarget.visibility = View.VISIBLE
            groupTranslation.visibility = View.GONE
            tvTargetWord.text = item.text
            tvWordTranslation.text = item.getLocalizedText(viewHolder.itemView.context)
            // The listeners are rebuilt on every bind so that they capture the item now at this
            // position.
            viewHolder.itemView.setOnClickListener(FlipClickListener(this, viewHolder, item))

            val playClickHandler = WordPlayClickHandler(viewHolder, item)
            ivAudio.setOnClickListener(FunctionClickListener(playClickHandler))
            ivTranslationAudio.setOnClickListener(FunctionClickListener(playClickHandler))
            // The image shows only when hasHint() is true and hint is non-null; otherwise it is
            // hidden and Glide is not called.
            ivWordImage.visibility = if (item.hasHint() && item.hint != null) View.VISIBLE else View.GONE
            if (item.hasHint() && item.hint != null) {
                c
                    .with(ivWordImage)
                    .load(item.hint)
                    .centerCrop()
                    .into(ivWordImage)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_explore_words, parent, false)

        val binding = ItemBradaLioBinding.bind(view)
        return WordViewHolder(binding)
    }

    /**
     * The modulo maps looping positions back into the list. An empty list gives a count of 0, so
     * binding never reaches this with size 0.
     */
    fun getVocabularyItem(position: Int): VocabularyItem = super.getItem(position % currentList.size)
}
