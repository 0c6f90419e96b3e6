/*
 * Builds an EditFormBinding from a fragment's root view by looking up five child views by id in a
 * fixed order. The lookups are nested, so the first one that returns null drops straight to a
 * single error path at the end. There it throws with that view's resource name.
 */
package app.ratedialog

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.EditFormBinding
import com.google.android.material.button.MaterialButton
import learn.english.lango.huawei.R

class NpsFeedbackBindingFactory : (Fragment) -> EditFormBinding {

    override fun invoke(fragment: Fragment): EditFormBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this may only
        // be invoked between view creation and destruction.
        val view = fragment.requireView()
        // Holds the id currently being looked up so a missing view can be reported by name.
        var missingId = R.id.btnContinue
        val btnContinue = view.findViewById<MaterialButton>(R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.cbxChatCompliance
            val cbxChatCompliance = view.findViewById<AppCompatCheckBox>(R.id.cbxChatCompliance)
            if (cbxChatCompliance != null) {
                missingId = R.id.etFeedback
                val etFeedback = view.findViewById<AppCompatEditText>(R.id.etFeedback)
                if (etFeedback != null) {
                    missingId = R.id.tvSubtitle
                    val tvSubtitle = view.findViewById<AppCompatTextView>(R.id.tvSubtitle)
                    if (tvSubtitle != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                        if (tvTitle != null) {
                            // The root is cast without a check, so a layout whose root is not a
                            // ConstraintLayout fails here with ClassCastException rather than the
                            // missing-view error.
                            return EditFormBinding(
                                view as ConstraintLayout,
                                btnContinue,
                                cbxChatCompliance,
                                etFeedback,
                                tvSubtitle,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        // missingId always names the lookup that just failed: if etFeedback is absent, it was set
        // to R.id.etFeedback just before, and getResourceName turns it into a
        // "package:id/etFeedback"-style name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
