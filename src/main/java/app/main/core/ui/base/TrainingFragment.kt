/*
 * Gives training screens a TrainingRootViewModel owned by the parent fragment and created with the
 * parent's trainingType argument, so all screens of one training share it. The argument is read
 * lazily on first access and checked in order: a missing key, a type that is neither Parcelable
 * nor Serializable, and a null value each throw. The root view is marked as a transition group
 * when the view is created.
 */
package app.main.core.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.training.ui.TrainingRootFragmentArgs
import app.training.ui.TrainingRootViewModel
import learn.english.lango.domain.model.TrainingType
import app.ui.fragment.SlideTransitionFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import java.io.Serializable

abstract class TrainingFragment : SlideTransitionFragment {

  val viewModel by lazy(
    TrainingViewModelProvider(
        this,
        {
          val bundle = requireParentFragment().requireArguments()
          bundle.classLoader = TrainingRootFragmentArgs::class.java.classLoader
          if (!bundle.containsKey("trainingType")) {
            throw IllegalArgumentException(
                "Required argument \"trainingType\" is missing and does not have an android:defaultValue")
          }
          // Depends only on TrainingType's declared interfaces, so the outcome is the same on
          // every call.
          if (!Parcelable::class.java.isAssignableFrom(TrainingType::class.java)
              && !Serializable::class.java.isAssignableFrom(TrainingType::class.java)) {
            throw UnsupportedOperationException(
                TrainingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
          }
          // Covers a key that is present but mapped to null, separate from the missing-key case
          // above.
          val trainingType = bundle.get("trainingType") as TrainingType?
              ?: throw IllegalArgumentException(
                  "Argument \"trainingType\" is marked as non-null but was passed a null value.")
          // Wraps the value in the args class and reads it straight back, so the parameter passed
          // on is the same trainingType.
          parametersOf(TrainingRootFragmentArgs(trainingType).trainingType)
        }))

  constructor(@LayoutRes layoutId: Int) : super(layoutId)

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view as? ViewGroup)?.isTransitionGroup = true
  }

  private class TrainingViewModelProvider(
      val fragment: Fragment,
      val box: (() -> ParametersHolder)) : (() -> TrainingRootViewModel) {

    override fun invoke(): TrainingRootViewModel {
      // As in the lesson base, the parameters are used only if the parent does not already hold an
      // instance.
      return fragment.requireParentFragment().getViewModel<TrainingRootViewModel>(parameters = box)
    }
  }
}
