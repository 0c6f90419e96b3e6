/*
 * Renders one story intro step of a lesson and advances the lesson when the start button is
 * tapped. The shared lesson view model publishes screen data, and this fragment draws it only when
 * it is a StoryIntro whose id equals this fragment's exerciseId argument, so data for other steps
 * leaves the screen unchanged. Tapping start records an event and then marks the step complete.
 */
package learn.english.lango.presentation.courses.lesson.story

import android.graphics.Color
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import lesson.story.StoryIntroFragmentArgs
import app.util.isLandscape
import app.util.postUpdateMargins
import learn.english.lango.databinding.FragmentStoryIntroBinding
import app.lesson.exercise.StoryIntro
import learn.english.lango.huawei.R
import app.main.core.ui.base.LessonFragment

class StoryIntroFragment : LessonFragment(R.layout.fragment_story_intro) {

  /**
   * Delegate-backed binding, valid only while the fragment's view exists.
   */
  val binding: FragmentStoryIntroBinding by viewBinding(FragmentBindingFactory())
  /**
   * Read once on first access; throws if the arguments lack exerciseId.
   */
  private val exerciseId by lazy {
    val bundle = requireArguments()
    bundle.classLoader = StoryIntroFragmentArgs::class.java.classLoader
    if (!bundle.containsKey("exerciseId")) {
      throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
    }
    bundle.getInt("exerciseId")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val isLandscape = requireContext().isLandscape
    // The dark surface shows only in landscape.
    binding.darkThemeSurface.visibility = if (isLandscape) View.VISIBLE else View.GONE
    viewModel.screenData.observe(viewLifecycleOwner) {
      if (it is StoryIntro && it.id == exerciseId) {
        // parseColor throws on a string it cannot parse, so backgroundColor must be a valid color
        // string.
        binding.root.setBackgroundColor(Color.parseColor(it.backgroundColor))
        binding.introContent.text = it.text
        Glide.with(binding.ivIntroImage)
            .load(it.backgroundImage)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivIntroImage)
      }
    }
    binding.btnStart.setOnClickListener {
      // The event is recorded before stepCompleted moves the lesson on.
      viewModel.trackCurrentScreenEvent("action" to "go_to_dialog")
      viewModel.stepCompleted()
    }
  }

  override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // The bottom inset is added to the base spacing, so a 48px inset over a 16px dimension gives a
    // 64px margin.
    binding.btnStart.postUpdateMargins(bottom = resources.getDimensionPixelSize(R.dimen.space_regular) + bottom)
  }
}
