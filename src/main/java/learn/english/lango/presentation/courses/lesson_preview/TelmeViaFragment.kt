/*
 * Shows a preview of one lesson and hands its actions to the parent lesson screen. The preview
 * view model is created with the lesson id from the arguments, and each state it emits fills in
 * the colour, image, progress, localized texts and section list, and resets the click listeners.
 * Start, restart, opening a section and closing all go to the parent's view model, whose loading
 * flag swaps the buttons for a spinner. System insets come in through setViewPadding and become
 * margins. The parent fragment must be a LessonRootFragment, because rootViewModel casts it to
 * that type.
 */
package learn.english.lango.presentation.courses.lesson_preview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.fragment.SlideTransitionFragment
import app.util.dpToPx
import app.util.languageCode
import app.util.postUpdateMargins
import learn.english.lango.databinding.FragmentLessonPreviewBinding
import learn.english.lango.huawei.R
import app.courses.lesson.LessonRootFragmentArgs
import app.courses.lesson.LessonRootViewModel
import learn.english.lango.presentation.courses.lesson.LessonRootFragment
import learn.english.lango.utils.extensions.isDarkTheme
import app.util.translation as localized
import app.ui.spacing.SpacingItemDecoration
import telmevia.LessonSectionAdapter
import telmevia.TelmeViaArgs
import telmevia.TelmeViaViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TelmeViaFragment :
    SlideTransitionFragment(
        R.layout.fragment_lesson_preview
    ) {

    /**
     * Bound to requireView(), so the binding can only be used while the view exists, from
     * onViewCreated until onDestroyView.
     */
    private val binding by viewBinding { fragment: TelmeViaFragment ->
        FragmentLessonPreviewBinding.bind(fragment.requireView())
    }

    // Shared with the parent lesson fragment, which owns the lesson id argument
    private val rootViewModel by lazy {
        (requireParentFragment() as LessonRootFragment).viewModel
    }

    /**
     * The lesson id is passed as a constructor parameter, so the first access here also reads the
     * arguments through the lazy args property.
     */
    private val previewViewModel by viewModel<TelmeViaViewModel> {
        parametersOf(args.lessonId)
    }

    private val args by lazy { TelmeViaArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // sectionAdapter is a field of the fragment and lives longer than each view, so it is
        // detached here to stop the old RecyclerView from staying referenced.
        binding.rvSections.adapter = null
        super.onDestroyView()
    }

    private fun init() = with(binding) {
        darkThemeSurface.isVisible = requireContext().isDarkTheme()
        // Each emission rebinds every view and replaces every listener, so the click handlers
        // always use the latest data.
        previewViewModel.sectionsState.observe(viewLifecycleOwner) { data ->
            root.setBackgroundColor(Color.parseColor(data.lesson.color))
            Glide.with(ivImage)
                .load(data.lesson.image)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(ivImage)
            // The bar is hidden while progress is 0, and the value is converted with toInt()
            // before it is set.
            pbProgress.isVisible = data.lessonProgress > 0
            pbProgress.progress = data.lessonProgress.toInt()
            tvTitle.text = data.lesson.titleMap.localized(requireContext().languageCode())
            tvDesc.text = data.lesson.descriptionMap.localized(requireContext().languageCode())
            sectionAdapter.submitList(data.sections)
            // For example, when inProgress is true the button reads "continue" and the restart
            // link is shown; otherwise the button reads "start" and the link is hidden.
            btnContinue.text = getString(if (data.inProgress) R.string.common_continue else R.string.start)
            tvRestart.isVisible = data.inProgress
            // Sections become tappable only for a completed lesson. Otherwise the adapter's
            // listener is replaced with one that does nothing.
            if (data.isCompleted) {
                sectionAdapter.onSectionClick = { section ->
                    rootViewModel.openSection(data, section)
                }
            } else {
                sectionAdapter.onSectionClick = {}
            }
            btnContinue.setOnClickListener {
                rootViewModel.startLesson(data)
            }
            tvRestart.setOnClickListener {
                rootViewModel.restartLesson(data)
            }
        }
        rootViewModel.loading.observe(viewLifecycleOwner) {
            // isInvisible keeps the space of the buttons in the layout, so the spinner can show
            // without the layout shifting.
            clButtons.isInvisible = it
            pbExercisesLoading.isVisible = it
        }
        rvSections.adapter = sectionAdapter
        // init runs once for each created view, so each new RecyclerView gets exactly one 6 dp
        // spacing decoration.
        rvSections.addItemDecoration(
            SpacingItemDecoration(
                dpToPx(6)
            )
        )
        rvSections.layoutManager = LinearLayoutManager(requireContext())
        ivClose.setOnClickListener {
            // The exit is recorded as a lesson completion with action "exit" before the screen is
            // closed.
            rootViewModel.completeLesson("action" to "exit")
            rootViewModel.onClose()
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        ivClose.postUpdateMargins(top = top + dpToPx(8))
        // The bottom margins change only for a positive inset. For example, an inset of 48 px with
        // dpToPx(12) = 36 gives a margin of 84.
        if (bottom > 0) {
            tvRestart.postUpdateMargins(bottom = bottom + dpToPx(12))
            // The button's layout params are cast to ConstraintLayout.LayoutParams and set again
            // inside post, so the change takes effect on a later layout pass.
            btnContinue.post {
                val params = btnContinue.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = bottom + dpToPx(12)
                btnContinue.layoutParams = params
            }
            pbExercisesLoading.postUpdateMargins(bottom = bottom + dpToPx(12))
        }
    }

    /**
     * Created when the fragment is constructed, before init attaches it, and reused for every view
     * the fragment creates.
     */
    private val sectionAdapter = LessonSectionAdapter()

}
