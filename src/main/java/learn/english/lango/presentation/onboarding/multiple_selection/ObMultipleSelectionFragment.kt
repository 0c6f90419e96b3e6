/*
 * Shows one onboarding screen where the user picks several options from a list, with the title and
 * analytics chosen by which screen it is. The screen is looked up from the arguments and passed to
 * the view model, which owns the selection set and publishes mapped items. The fragment renders
 * those items and gates the Continue button. When the user loads, saved selections for this screen
 * replace the current ones and the list is rebuilt.
 */
package learn.english.lango.presentation.onboarding.multiple_selection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObMultipleSelectionBinding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.onboarding.ObUser
import learn.english.lango.huawei.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selection.AspectAdapter
import selection.ObMultipleSelectionViewModel
import selection.SelectedAspects
import app.util.dpToPx

class ObMultipleSelectionFragment :
    BaseFragment(R.layout.fragment_ob_multiple_selection) {

    private val binding by viewBinding(FragmentObMultipleSelectionBinding::bind)
    private val viewModel: ObMultipleSelectionViewModel by viewModel {
        parametersOf(screen)
    }
    /**
     * Lazy, and first read when the view model is created, so the lookup runs on first access of
     * either one.
     */
    private val screen: ObScreen by lazy { obViewModel().findScreen(screenArgs()).screen }
    /**
     * Rows are built as language aspects only on the LANGUAGE_ASPECTS screen, and clicks go
     * through AspectClickListener.
     */
    private val adapter: AspectAdapter by lazy {
        AspectAdapter(
            isLanguageAspects = screen == ObScreen.LANGUAGE_ASPECTS,
            listener = AspectClickListener(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Continue stays disabled until at least one item is selected, and an empty list also
            // disables it.
            binding.btnContinue.isEnabled = it.any { item -> item.selected }
        }
        // Only the language aspects screen reports a load event
        val event = when (viewModel.screen) {
            ObScreen.LANGUAGE_ASPECTS -> "ob_language_aspects_load"
            else -> null
        }
        if (event != null) {
            viewModel.analytics.logEvent(event)
        }
        binding.btnContinue.setOnClickListener {
            viewModel.onContinueClick()
        }
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // With no animator, submitted lists swap in without item animations.
        binding.rvList.itemAnimator = null
        binding.tvTitle.apply {
            when (screen) {
                ObScreen.LANGUAGE_ASPECTS -> setText(R.string.language_aspects_title)
                ObScreen.WHERE_TO_START -> setText(R.string.ob_where_start_title)
                ObScreen.LANGUAGE_SKILLS -> setText(R.string.ob_language_skills_title)
                ObScreen.STUDIED_ENGLISH -> setText(R.string.ob_studied_english_title)
                else -> Unit
            }
        }
    }

    override fun onInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // The bottom margin changes only when there is a bottom inset, but the title always
            // gets the top inset plus 16 dp.
            if (bottom > 0)
                btnContinue.updateMargins(
                    bottom = bottom + dpToPx(12)
                )
            tvTitle.updateMargins(
                top = top + dpToPx(16)
            )
        }
    }

    override fun onUserLoaded(params: ObUser) {
        val savedAspects = params.multipleSelectionItems[screen]
        if (savedAspects != null) {
            val aspects = savedAspects.toSet()
            viewModel.run {
                // Clearing first makes the saved set replace the current selection rather than
                // merge with it. Setting items triggers the observer above, which refreshes the
                // list and the button.
                selectedAspects.clear()
                selectedAspects.addAll(aspects)
                items.value = itemMapper.map(options, SelectedAspects(selectedAspects))
            }
        }
    }
}
