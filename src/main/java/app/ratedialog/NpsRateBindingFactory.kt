/*
 * Builds a ListButtonBinding from a fragment's root view by finding a button, a LinearLayout and
 * three text views by id. Each lookup is nested inside the previous one's success branch, so only
 * a full set returns a binding. A missing view ends at a single throw naming that view's resource.
 */
package app.ratedialog

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ListButtonBinding
import com.google.android.material.button.MaterialButton
import learn.english.lango.huawei.R

class NpsRateBindingFactory : (Fragment) -> ListButtonBinding {

    override fun invoke(fragment: Fragment): ListButtonBinding {
        // Throws IllegalStateException if the fragment's view has not been created or is already
        // destroyed.
        val view = fragment.requireView()
        // Holds the id currently being looked up so a missing view can be reported by name.
        var missingId = R.id.btnSubmit
        val btnSubmit = view.findViewById<MaterialButton>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.llRating
            val llRating = view.findViewById<LinearLayout>(R.id.llRating)
            if (llRating != null) {
                missingId = R.id.tvRateHighTitle
                val tvRateHighTitle = view.findViewById<AppCompatTextView>(R.id.tvRateHighTitle)
                if (tvRateHighTitle != null) {
                    missingId = R.id.tvRateLowTitle
                    val tvRateLowTitle = view.findViewById<AppCompatTextView>(R.id.tvRateLowTitle)
                    if (tvRateLowTitle != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                        if (tvTitle != null) {
                            // The root view is cast unchecked, so a non-ConstraintLayout root
                            // fails with ClassCastException instead of the missing-view message.
                            return ListButtonBinding(
                                view as ConstraintLayout,
                                btnSubmit,
                                llRating,
                                tvRateHighTitle,
                                tvRateLowTitle,
                                tvTitle
                            )
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that returned null; for example, a missing
        // tvRateLowTitle is reported by its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
