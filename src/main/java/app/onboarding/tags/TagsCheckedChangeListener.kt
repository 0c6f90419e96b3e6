/*
 * Keeps the continue button in step with the chip group by enabling it only while at least three
 * chips are checked.
 */
package app.onboarding.tags

import android.widget.CompoundButton
import app.content.model.Tag
import app.ui.binding.ChipSelectBinding
import learn.english.lango.presentation.onboarding.tags_articles.ObTagsArticlesFragment

class TagsCheckedChangeListener(
	private val binding: ChipSelectBinding,
	fragment: ObTagsArticlesFragment,
	private val tags: List<Tag>
): CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		// The group's checked ids are counted instead of using isChecked, so unchecking one of
		// four chips leaves the button enabled.
		binding.btnContinue.isEnabled = binding.tagsGroup.checkedChipIds.size >= 3
	}
}
