/*
 * Turns Continue on or off each time any tag chip's checked state changes.
 */
package app.onboarding.tags2

import android.widget.CompoundButton
import app.content.model.Tag
import app.ui.binding.ChipSelectSecondaryBinding
import learn.english.lango.presentation.onboarding.tags_books.ObTagsBooksFragment

class TagsSelectionListener(
    val binding: ChipSelectSecondaryBinding,
    fragment: ObTagsBooksFragment,
    private val tags: List<Tag>
) : CompoundButton.OnCheckedChangeListener {
    /**
     * It recounts the whole group and ignores which chip changed, so unchecking the third of three
     * chips disables Continue again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Continue is enabled once at least three tags are checked
        binding.btnContinue.isEnabled = binding.tagsGroup.checkedChipIds.size >= 3
    }
}
