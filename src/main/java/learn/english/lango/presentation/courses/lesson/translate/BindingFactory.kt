/*
 * Builds the view binding for the translation quiz screen from a fragment's already inflated view.
 * It looks up each required child by its resource ID and fails with a NullPointerException naming
 * the first one it cannot find. If every child is present, it wraps them together with the root
 * view, cast to ConstraintLayout, into a FragmentCourseTranslationQuizBinding.
 */
package learn.english.lango.presentation.courses.lesson.translate

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import learn.english.lango.databinding.FragmentCourseTranslationQuizBinding
import learn.english.lango.huawei.R

class BindingFactory : (Fragment) -> FragmentCourseTranslationQuizBinding {
    override fun invoke(fragment: Fragment): FragmentCourseTranslationQuizBinding {
        val view = fragment.requireView()

        // The speech button lookup is kept in a variable so the success branch can pass it on
        // without searching the view again.
        val id = R.id.btnSpeech
        val speakerButton = view.findViewById<MaterialButton>(id)

        // The when yields the ID of the first missing view, checked in this order. The else branch
        // returns from invoke directly, so the let below only runs when a view is missing.
        return when {
            speakerButton == null -> id
            view.findViewById<LinearLayout>(R.id.llOptions) == null -> R.id.llOptions
            view.findViewById<Guideline>(R.id.maxButtonsHeightGuideline) == null -> R.id.maxButtonsHeightGuideline
            view.findViewById<ScrollView>(R.id.svOptions) == null -> R.id.svOptions
            view.findViewById<AppCompatTextView>(R.id.tvTask) == null -> R.id.tvTask
            view.findViewById<AppCompatTextView>(R.id.tvTitle) == null -> R.id.tvTitle
            else -> return FragmentCourseTranslationQuizBinding(
                view as ConstraintLayout,
                speakerButton,
                view.findViewById(R.id.llOptions),
                view.findViewById(R.id.maxButtonsHeightGuideline),
                view.findViewById(R.id.svOptions),
                view.findViewById(R.id.tvTask),
                view.findViewById(R.id.tvTitle)
            )
        }.let { id ->
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
    }
}
