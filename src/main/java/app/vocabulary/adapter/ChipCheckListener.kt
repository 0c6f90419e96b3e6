/*
 * Maps a chip selection in a word card's status group to a LearningStatus and offers a
 * WordStatusChanged event for that card's word to the channel it was given.
 */
package app.vocabulary.adapter

import app.domain.model.LearningStatus
import app.library.state.WordEvent
import kotlinx.coroutines.channels.Channel as j
import com.google.android.material.chip.ChipGroup
import learn.english.lango.domain.model.Word
import learn.english.lango.huawei.R

class ChipCheckListener(
    private val word: Word,
    private val events: j<WordEvent>,
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Any other id maps to DELETED.
        events.offer(WordEvent.WordStatusChanged(word, when (checkedId) {
            R.id.chipKnow -> LearningStatus.LEARNED
            R.id.chipLearn -> LearningStatus.LEARNING
            else -> LearningStatus.DELETED
        }))
    }
}
