/*
 * Shows an onboarding congratulations screen with a highlighted title, a list of items and a
 * continue button. The view model's item LiveData feeds ItemsObserver, which swaps the adapter's
 * whole list on each change. The title is filled from a string template with the brand name, and
 * ranges carrying the brand annotation get a BrandNameSpan. A throttled continue click hands
 * control to the parent fragment, which must implement ObSubsNavigator. Window insets set the
 * title and button margins and pad the list's bottom to clear the button.
 */
package learn.english.lango.presentation.onboarding.ob_subs_congrats

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.LayoutFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import congrats.BrandNameSpan
import congrats.CongratsViewModel
import congrats.ItemsAdapter
import app.util.clicks
import app.util.updateMargins as setMargins
import app.util.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentObSubsCongratsBinding
import learn.english.lango.huawei.R
import learn.english.lango.presentation.onboarding.ObRootFragment
import navigation.ObSubsNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import text.formatTemplate
import ui.ViewHelper
import app.util.dpToPx

class ObSubsCongratsFragment : LayoutFragment(R.layout.fragment_ob_subs_congrats) {
    private val viewModel: CongratsViewModel by viewModel()

    private val binding by viewBinding(FragmentObSubsCongratsBinding::bind)

    private val adapter = ItemsAdapter()

    /**
     * Resolved lazily on first use, so the parent cast runs at the first continue click and throws
     * if the parent is not an ObSubsNavigator.
     */
    private val navigator by lazy { requireParentFragment() as ObSubsNavigator }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are swallowed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(adapter))

        val brandName = resources.getString(R.string.common_tongo_plus)
        val titleTemplate = resources.getText(R.string.ob_subs_congrats_title_template)
        val title = formatTemplate(titleTemplate, brandName, null)

        // Highlight the parts of the title marked with the brand name annotation
        val brandNameSpan = BrandNameSpan(requireContext())
        val spanned = SpannedString.valueOf(title)
        // Span bounds are read from the immutable copy and applied to a mutable copy so the text
        // can take new spans.
        val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
        val spannable = SpannableString(spanned)
        annotations.filter { it.key == "brandNameHighlight" }
            .forEach {
                spannable.setSpan(
                    brandNameSpan,
                    spanned.getSpanStart(it),
                    spanned.getSpanEnd(it),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        binding.tvTitle.text = spannable

        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // No animator, since every update rebinds all rows with notifyDataSetChanged.
            itemAnimator = null
            adapter = this@ObSubsCongratsFragment.adapter
        }

        // Only the first click in each 500 ms window reaches onContinueClick, and collection stops
        // when the view lifecycle ends.
        binding.btnContinue.clicks()
            .throttleFirst(500L)
            .onEach(::onContinueClick)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private suspend fun onContinueClick(it: View) {
        navigator.proceed()
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            // With no bottom inset the button sits 32dp up; with a 48px inset it sits 48px plus
            // 16dp up.
            val bMarginBottom = if (bottom == 0) dpToPx(32) else bottom + dpToPx(16)

            tvTitle.setMargins(top = top + dpToPx(32))
            btnContinue.setMargins(bottom = bMarginBottom)
            // Bottom padding covers the button's margin, its measured height and a 16dp gap, so
            // the last item can scroll above the button.
            rvItems.setPadding(
                rvItems.paddingLeft,
                rvItems.paddingTop,
                rvItems.paddingRight,
                bMarginBottom + btnContinue.measuredHeight + dpToPx(16)
            )
        }
    }

    override fun wrapContext(context: Context): Context? {
        val parent = parentFragment
        return when {
            // Only under ObRootFragment is the context wrapped in AppTheme with the helper's theme
            // and density setup.
            parent is ObRootFragment -> ContextThemeWrapper(context, R.style.AppTheme).also {
                ViewHelper.applyThemeAndDensity(it, context, 16)
            }
            else -> null
        }
    }

    /**
     * Each change replaces the adapter's list outright.
     */
    private class ItemsObserver(private val adapter: ItemsAdapter) : Observer<List<Any>> {
        override fun onChanged(t: List<Any>) {
            adapter.items = t
            adapter.notifyDataSetChanged()
        }
    }
}
