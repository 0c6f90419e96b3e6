/*
 * A vertical row that inflates a radio button, an image and a title, then fills the title and
 * image from XML attributes. The checked state lives only in the radio button; isChecked and
 * setChecked both read or write it there.
 */
package learn.english.lango.utils.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import app.core.common.databinding.ViewAppearanceModeBinding
import learn.english.lango.huawei.R

class AppearanceModeView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: ViewAppearanceModeBinding

    init {
        // Inflating with this as the root attaches the children here, so it must run before bind,
        // which looks those children up.
        LayoutInflater.from(context).inflate(R.layout.view_appearance_mode, this)
        binding = ViewAppearanceModeBinding.bind(this)
        orientation = LinearLayout.VERTICAL
        context.withStyledAttributes(attrs, R.styleable.AppearanceModeView) {
            // A missing modeTitle becomes an empty string through orEmpty.
            setTitle(this.getString(R.styleable.AppearanceModeView_modeTitle).orEmpty())
            // The image is set only when modeImage is given; otherwise the layout's own image
            // stays.
            this.getDrawable(R.styleable.AppearanceModeView_modeImage)?.let {
                setImage(it)
            }
        }
    }

    var isChecked: Boolean
        get() = binding.radioButton.isChecked
        /**
         * The JvmName keeps this setter from clashing with setChecked(Boolean), since both would
         * otherwise share one JVM signature.
         */
        @JvmName("setCheckedState") set(value) = setChecked(value)

    fun setChecked(isChecked: Boolean) {
        binding.radioButton.isChecked = isChecked
    }

    /**
     * The Int overloads take resource ids rather than objects.
     */
    fun setImage(image: Int) {
        binding.image.setImageResource(image)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setImage(image: Drawable) {
        binding.image.setImageDrawable(image)
    }

    fun setTitle(title: Int) {
        binding.title.setText(title)
    }
}
