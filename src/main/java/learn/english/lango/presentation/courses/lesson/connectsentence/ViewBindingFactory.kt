/*
 * Builds the connect-sentence binding from a fragment's view that has already been inflated,
 * instead of inflating one. The fragment's viewBinding delegate calls it with the fragment, so the
 * view must exist when it runs. The root is cast to ConstraintLayout, and each child is looked up
 * by id.
 */
package learn.english.lango.presentation.courses.lesson.connectsentence

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import learn.english.lango.databinding.FragmentLessonConnectSentenceBinding
import learn.english.lango.huawei.R

class ViewBindingFactory : (Fragment) -> FragmentLessonConnectSentenceBinding {

    override fun invoke(fragment: Fragment): FragmentLessonConnectSentenceBinding {
        // requireView throws if the fragment has no view yet or its view was already destroyed.
        val view: View = fragment.requireView()

        // Arguments follow the binding constructor's order. A missing child throws
        // NullPointerException naming the resource id.
        return FragmentLessonConnectSentenceBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnCheckAnswer)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnCheckAnswer)}"),
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOptionsBlocks)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clOptionsBlocks)}"),
            ViewBindings.findChildViewById<Flow>(view, R.id.flowOptionsBlocks)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.flowOptionsBlocks)}"),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSentences)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llSentences)}"),
            ViewBindings.findChildViewById<ScrollView>(view, R.id.svScroll)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.svScroll)}"),
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")
        )
    }
}
