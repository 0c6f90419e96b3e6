/*
 * Runs the onboarding step for choosing book tags, shown as chips. One observer class, keyed by an
 * index, handles both the tag list and the selected-id list from the view model; it caches the ids
 * in a list that is read when chips are created. Book tags stored in the flow state are restored
 * into the view model. Continue sends the checked ids to the view model and into the shared
 * sign-up params, then moves to the next screen.
 */
package learn.english.lango.presentation.onboarding.tags_books

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.util.dpToPx
import app.util.languageCode
import app.util.updateMargins
import app.util.translation as localized
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import app.ui.binding.ChipSelectSecondaryBinding as FragmentObTagsBooksBinding
import app.onboarding.tags2.TagsBooksViewModel
import app.onboarding.tags2.TagsSelectionListener
import app.content.model.Tag
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObTagsBooksFragment : FlowScreenFragment(R.layout.fragment_ob_tags_books) {

    private val binding by viewBinding(FragmentObTagsBooksBinding::bind)

    private val viewModel by viewModel<TagsBooksViewModel>()

    /**
     * Holds the ids reported as selected. The index 1 observer overwrites it, and chip creation
     * reads it for the checked state and the Continue enabled check.
     */
    private val selectedTagIds = mutableListOf<Int>()

    override fun onFlowStateChanged(params: OnboardingUser) {
        // A null bookTags list is skipped, so the view model's selection is left unchanged.
        params.bookTags?.let {
            viewModel.selectTags(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.tags.observe(viewLifecycleOwner, BookTagsObserver<List<Tag>>(index = 0, fragment = this));
        viewModel.selectedTagIds.observe(viewLifecycleOwner, BookTagsObserver<List<Int>>(index = 1, fragment = this));
        viewModel.trackScreenLoading();

        binding.apply {
            btnContinue.setOnClickListener {
                // Chip view ids equal tag ids, so checkedChipIds gives the selected tag ids with
                // no lookup.
                viewModel.selectTags(tagsGroup.checkedChipIds)
                val bookTags = tagsGroup.checkedChipIds
                val signUpParams = flowViewModel.signUpParams
                // copy changes only bookTags; a null current value yields null, so nothing new is
                // stored.
                signUpParams.value = signUpParams.value?.copy(bookTags = bookTags)
                navigateToScreen()
            }
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            // The bottom margin is set only for a positive inset; for example, bottom 30 gives 30
            // plus 12 dp in pixels. The title's top margin is always top plus 16 dp.
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = bottom + 12.dpToPx())
            }

            tvTitle.updateMargins(top = top + 16.dpToPx())
        }
    }

    // index 0 receives the tags to show as chips, index 1 the ids of already selected tags
    private class BookTagsObserver<T>(private val index: Int, private val fragment: ObTagsBooksFragment): Observer<T> {
        override fun onChanged(value: T) {
            when (index) {
                0 -> {
                    // This cast is valid because index 0 is attached only to viewModel.tags in
                    // onViewCreated.
                    val tags = value as List<Tag>

                    with(fragment.binding) {
                        tags.forEach { tag ->
                            val view = fragment.layoutInflater.inflate(R.layout.view_tag_chip, tagsGroup, false) as Chip
                            view.id = tag.id
                            view.text = tag.title.localized(fragment.requireContext().languageCode())
                            view.isChecked = fragment.selectedTagIds.contains(tag.id)
                            view.setOnCheckedChangeListener(TagsSelectionListener(fragment.binding, fragment, tags))
                            tagsGroup.addView(view)
                        }

                        // Requires three or more cached ids; three enables Continue, two keeps it
                        // disabled.
                        btnContinue.isEnabled = fragment.selectedTagIds.size >= 3
                    }
                }

                1 -> {
                    val tagIds = value as List<Int>
                    // Clearing first ensures the cache reflects just the newest list of ids.
                    fragment.selectedTagIds.clear()
                    fragment.selectedTagIds.addAll(tagIds)
                }
            }
        }
    }
}
