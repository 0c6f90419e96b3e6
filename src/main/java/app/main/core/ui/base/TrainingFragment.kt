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
import java.io.Serializable

abstract class TrainingFragment : SlideTransitionFragment {

  /**
   * Lazy, so the parent's arguments are read only when viewModel is first used.
   */
  val viewModel by lazy(
    TrainingViewModelProvider(
        this,
        q0.c.b.a.e.a.a,
        {
          val bundle = requireParentFragment().requireArguments()
          // trainingType has no default, so a missing key is an error.
          if (!k0.d.b.a.a.Z(TrainingRootFragmentArgs::class.java, bundle, "trainingType")) {
            throw IllegalArgumentException(
                "Required argument \"trainingType\" is missing and does not have an android:defaultValue")
          }
          // Kotlin enums are Serializable, so an enum TrainingType passes this check.
          if (!Parcelable::class.java.isAssignableFrom(TrainingType::class.java)
              && !Serializable::class.java.isAssignableFrom(TrainingType::class.java)) {
            throw UnsupportedOperationException(
                k0.d.b.a.a.i(TrainingType::class.java, StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."))
          }
          // A key that is present but holds null is rejected apart from a missing key.
          val trainingType = bundle.get("trainingType") as TrainingType?
              ?: throw IllegalArgumentException(
                  "Argument \"trainingType\" is marked as non-null but was passed a null value.")
          // The value passes through TrainingRootFragmentArgs and goes on in a one-element array.
          k0.l.a.f.b.b.s3(arrayOf<Any?>(TrainingRootFragmentArgs(trainingType).trainingType))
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
      val backend: (() -> Any?)?,
      val box: (() -> Any?)) : (() -> TrainingRootViewModel) {

    override fun invoke(): TrainingRootViewModel {
      return k0.l.a.f.b.b.m2(
          fragment.requireParentFragment(), null, backend, TrainingRootViewModel::class, box)
    }
  }
}
