/*
 * Shows one personal plan entry made of an image loaded through Glide plus title, subtitle and
 * text lines, built from the view_personal_plan_item layout. The constructor inflates the layout,
 * looks up four required children (throwing NullPointerException that names any missing id) and
 * wraps them in a CardIconTextTripleBinding, which all later view access goes through. When XML
 * attributes are supplied, the icon, title, subtitle and text are read once from the
 * PersonalPlanItemView styleable. After that, callers change the subtitle, text and icon through
 * properties whose setters store the value and push it to the matching child view.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CardIconTextTripleBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import learn.english.lango.huawei.R

class PersonalPlanItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: CardIconTextTripleBinding

    /**
     * The setter keeps this value and the text of binding.textView equal; unlike text, an empty
     * subtitle does not hide its view.
     */
    var subtitle = ""
        set(value) {
            field = value
            binding.textView.text = value
        }

    /**
     * An empty value hides binding.secondTextView with GONE, so it takes no layout space, and any
     * non-empty value shows it again; the safe calls make this a no-op if the binding has no
     * second text view.
     */
    var text = ""
        set(value) {
            field = value
            binding.secondTextView?.text = value
            binding.secondTextView?.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * -1 means no icon has been set through this property; the icon read from XML in init goes
     * straight to loadImage, so this field stays -1 in that case.
     */
    var iconResId = -1
        set(value) {
            field = value
            loadImage(value)
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.view_personal_plan_item, this)

        val ivImage = findViewById<AppCompatImageView>(R.id.ivImage)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivImage))
        val tvSubtitle = findViewById<AppCompatTextView>(R.id.tvSubtitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSubtitle))
        val tvText = findViewById<AppCompatTextView>(R.id.tvText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvText))
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))

        binding = CardIconTextTripleBinding(
            this,
            ivImage,
            tvSubtitle,
            tvText,
            tvTitle
        )

        // Without attrs, as when the view is built in code, nothing is read and the properties
        // keep their empty or -1 defaults.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.PersonalPlanItemView).apply {
                // Attribute indices: 0 icon, 1 subtitle, 2 text, 3 title
                loadImage(getResourceId(R.styleable.PersonalPlanItemView_planIcon, 0))

                // The title has no property, so this is the only place it is set; getText returns
                // null when planTitle is absent.
                binding.thirdTextView?.text =
                    getText(
                        R.styleable.PersonalPlanItemView_planTitle
                    )

                // A missing attribute gives null from getText, which becomes an empty string here,
                // so an absent planText leaves the second line hidden.
                subtitle = getText(
                    R.styleable.PersonalPlanItemView_planSubtitle
                )?.toString() ?: ""

                text = getText(
                    R.styleable.PersonalPlanItemView_planText
                )?.toString() ?: ""

                // The text setter also updates visibility, so a line hidden here shows again when
                // non-empty text is assigned later.
                if (text.isEmpty()) {
                    binding.secondTextView?.visibility = View.GONE
                } else {
                    binding.secondTextView?.text = text
                }

                binding.textView.text = subtitle

                // Returns the TypedArray to the system pool; it must come after the last read
                // because the array may not be used afterwards.
                recycle()
            }
        }
    }

    /**
     * Each call starts a new Glide request into binding.imageView, bound to that view's lifecycle,
     * and returns the target; a later call on the same view replaces the earlier request. When
     * planIcon is absent, init passes resource id 0.
     */
    fun loadImage(imageRes: Int): ViewTarget<ImageView, Drawable> = Glide
        .with(binding.imageView)
        .load(imageRes)
        .into(binding.imageView)

}
