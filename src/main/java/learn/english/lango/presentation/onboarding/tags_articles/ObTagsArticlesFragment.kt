/*
 * Shows an onboarding step where the user picks article tags as chips, then passes the choice on.
 * The view model's list of tags and its list of selected ids both feed one observer class, which
 * switches on an index. The selected ids are cached in a list that the chip-building branch reads.
 * Saved flow state is fed back into the view model. Continue writes the checked ids to both the
 * view model and the shared sign-up params before navigating.
 */
package learn.english.lango.presentation.onboarding.tags_articles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.util.dpToPx
import app.util.languageCode
import app.util.updateMargins
import app.util.translation as localized
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import app.ui.binding.ChipSelectBinding as FragmentObTagsArticlesBinding
import app.onboarding.tags.ObTagsArticlesViewModel
import app.onboarding.tags.TagsCheckedChangeListener
import app.content.model.Tag
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObTagsArticlesFragment :
    FlowScreenFragment(R.layout.fragment_ob_tags_articles) {

    private val binding by viewBinding(FragmentObTagsArticlesBinding::bind)

    private val viewModel by viewModel<ObTagsArticlesViewModel>()

    /**
     * Cache of already selected tag ids. The index 1 observer replaces it wholesale, and chip
     * building reads it to set each chip's checked state and whether Continue is enabled.
     */
    private val selectedTagIds = mutableListOf<Int>()

    override fun onFlowStateChanged(params: OnboardingUser) {
        // Only a non-null articleTags list is pushed to the view model; a null leaves the current
        // selection as it is.
        params.articleTags?.let {
            viewModel.tagsSelected(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.tagsList.observe(viewLifecycleOwner, TagsObserver<List<Tag>>(index = 0, fragment = this));
        viewModel.selectedTagIds.observe(viewLifecycleOwner, TagsObserver<List<Int>>(index = 1, fragment = this));
        viewModel.trackScreenLoading();

        binding.apply {
            btnContinue.setOnClickListener {
                // Each chip's view id is set to its tag id, so checkedChipIds yields tag ids
                // directly.
                viewModel.tagsSelected(tagsGroup.checkedChipIds)
                val articleTags = tagsGroup.checkedChipIds
                val signUpParams = flowViewModel.signUpParams
                // copy keeps the other sign-up fields; if value is null, the safe call makes the
                // result null, so it stays null.
                signUpParams.value = signUpParams.value?.copy(articleTags = articleTags)
                navigateToScreen()
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            // The bottom inset is added only when positive; for example, bottom 48 gives a margin
            // of 48 plus 12 dp in pixels. The title always gets top plus 16 dp.
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = bottom + 12.dpToPx())
            }

            tvTitle.updateMargins(top = top + 16.dpToPx())
        }
    }

    // index 0 receives the tags to show as chips, index 1 the ids of already selected tags
    private class TagsObserver<T>(private val index: Int, private val fragment: ObTagsArticlesFragment): Observer<T> {
        override fun onChanged(value: T) {
            when (index) {
                0 -> {
                    // This unchecked cast holds because index 0 is registered only on tagsList in
                    // onViewCreated.
                    val tags = value as List<Tag>

                    with(fragment.binding) {
                        tags.forEach { tag ->
                            val view = fragment.layoutInflater.inflate(R.layout.view_tag_chip, tagsGroup, false) as Chip
                            view.id = tag.id
                            view.text = tag.title.localized(fragment.requireContext().languageCode())
                            view.isChecked = fragment.selectedTagIds.contains(tag.id)
                            view.setOnCheckedChangeListener(TagsCheckedChangeListener(fragment.binding, fragment, tags))
                            tagsGroup.addView(view)
                        }

                        // Continue is enabled only when at least three ids are cached; with two it
                        // is disabled.
                        btnContinue.isEnabled = fragment.selectedTagIds.size >= 3
                    }
                }

                1 -> {
                    val tagIds = value as List<Int>
                    // Clearing before addAll makes the cache mirror the latest emission rather
                    // than accumulate old ids.
                    fragment.selectedTagIds.clear()
                    fragment.selectedTagIds.addAll(tagIds)
                }
            }
        }
    }
}
