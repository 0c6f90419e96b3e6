/*
 * Shows three tappable labels from view_terms, separated by two dividers, and each label opens a
 * legal page. The constructor inflates the layout, requires five child views (throwing
 * NullPointerException that names any missing id) and wraps them in a LabelTripleBinding. The
 * click handlers are attached later, in onFinishInflate.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LabelTripleBinding
import learn.english.lango.huawei.R
import app.util.openCustomTab

class TermsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: LabelTripleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_terms, this)

        val divider = findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider))
        val divider2 = findViewById<View>(R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.divider2))
        val tvPolicy = findViewById<AppCompatTextView>(R.id.tvPolicy)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvPolicy))
        val tvSubsTerms = findViewById<AppCompatTextView>(R.id.tvSubsTerms)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSubsTerms))
        val tvTerms = findViewById<AppCompatTextView>(R.id.tvTerms)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTerms))

        binding = LabelTripleBinding(
            this,
            divider,
            divider2,
            tvPolicy,
            tvSubsTerms,
            tvTerms,
        )
    }

    /**
     * onFinishInflate runs only when this view is itself inflated from XML, so a TermsView created
     * in code gets no click handlers. Each handler passes a fixed page address (terms of use,
     * privacy policy or subscription terms) to context.openCustomTab.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.labelThree.setOnClickListener {
            context.openCustomTab("http://legal-pages.example/terms-of-use-app.html")
        }
        binding.labelOne.setOnClickListener {
            context.openCustomTab("http://legal-pages.example/privacy-policy-app.html")
        }
        binding.labelTwo.setOnClickListener {
            context.openCustomTab("http://legal-pages.example/subscription-terms-android.html")
        }
    }
}
