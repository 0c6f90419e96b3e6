/*
 * A text-input widget that shows a floating label, a trailing icon and a helper/error line around
 * an edit field, and restyles them as focus, text and validation change. The constructor inflates
 * the layout, builds the binding and wires focus, editor-action, text-change and icon-click
 * handlers. Label placement is switched between inside and above the field by rewriting the
 * ConstraintLayout constraints; colors come from lazily resolved theme values. Events are
 * forwarded to an optional Listener. Instance state saves only the entered text, and children are
 * kept out of the save/restore pass.
 */
package learn.english.lango.utils.widgets.input

import actions.InputFieldEditorActionListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.j_2
import com.google.android.material.textfield.TextInputEditText
import compat.ColorCompat
import databinding.InputFieldBinding
import dimens.dp
import extensions.findChildViewById
import extensions.resolveAttrResourceId
import extensions.resolveColorAttr
import app.content.model.ValidationState
import learn.english.lango.huawei.R
import listeners.InputFieldIconClickListener
import transitions.beginDelayedTransition

open class InputFieldView : ConstraintLayout {

    val binding: InputFieldBinding
    
    /**
     * Each color is resolved from the theme on first read and then cached by its Lazy; the getters
     * further down only unwrap these values.
     */
    private val backgroundDefaultColorLazy = lazy {
        context.resolveColorAttr(R.attr.colorInputDefault)
    }
    
    private val backgroundFocusedColorLazy = lazy {
        context.resolveColorAttr(R.attr.colorInputFocused)
    }
    
    private val backgroundErrorColorLazy = lazy {
        context.resolveColorAttr(R.attr.colorInputError)
    }
    
    private val textColorFocusedLazy = lazy {
        context.resolveColorAttr(R.attr.colorPrimaryText)
    }
    
    private val textColorErrorLazy = lazy {
        context.resolveColorAttr(R.attr.colorErrorText)
    }
    
    private val textColorSecondaryLazy = lazy {
        val colorRes = context.resolveAttrResourceId(android.R.attr.textColorSecondary)
        // If the attribute does not resolve to a color state list, its default color falls back to
        // gray.
        ColorCompat.getColorStateList(context, colorRes)?.defaultColor ?: Color.GRAY
    }
    
    private val textColorPrimaryLazy = lazy {
        val colorRes = context.resolveAttrResourceId(android.R.attr.textColorPrimary)
        ColorCompat.getColorStateList(context, colorRes)?.defaultColor ?: Color.BLACK
    }
    
    /**
     * Resolves the same attribute and fallback as textColorPrimaryLazy, but is cached separately
     * and used only for the edit field's own text.
     */
    private val inputTextColorDefaultLazy = lazy {
        val colorRes = context.resolveAttrResourceId(android.R.attr.textColorPrimary)
        ColorCompat.getColorStateList(context, colorRes)?.defaultColor ?: Color.BLACK
    }

    private val inputTextColorFocusedLazy = lazy {
        j_2.e(context, R.color.black_typo)
    }

    private val inputTextColorErrorLazy = lazy {
        j_2.e(context, R.color.black_typo)
    }

    private val iconDefaultColorLazy = lazy {
        context.resolveColorAttr(R.attr.colorInputIcon)
    }
    
    private val iconValidColorLazy = lazy {
        context.resolveColorAttr(com.amplifyframework.core.R.attr.colorSecondary)
    }
    
    val backgroundDefaultColor: Int get() = backgroundDefaultColorLazy.value
    val backgroundFocusedColor: Int get() = backgroundFocusedColorLazy.value
    val backgroundErrorColor: Int get() = backgroundErrorColorLazy.value
    val textColorFocused: Int get() = textColorFocusedLazy.value
    val textColorError: Int get() = textColorErrorLazy.value
    val textColorSecondary: Int get() = textColorSecondaryLazy.value
    val textColorPrimary: Int get() = textColorPrimaryLazy.value
    private val inputTextColorDefault: Int get() = inputTextColorDefaultLazy.value
    private val inputTextColorFocused: Int get() = inputTextColorFocusedLazy.value
    val inputTextColorError: Int get() = inputTextColorErrorLazy.value
    val iconDefaultColor: Int get() = iconDefaultColorLazy.value
    val iconValidColor: Int get() = iconValidColorLazy.value

    /**
     * Never null: an absent editable gives an empty string.
     */
    val text get() = binding.etField.text?.toString().orEmpty()

    var listener: Listener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated with this view as the root, so its children become direct
        // children of this ConstraintLayout, which the constraint rewrites below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_input_field, this)

        // Looks up the inflated children, failing on the first one that is missing
        val etField = findChildViewById<TextInputEditText>(this, R.id.etField)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.etField))
        val ivIcon = findChildViewById<AppCompatImageView>(this, R.id.ivIcon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val tvHelperText = findChildViewById<AppCompatTextView>(this, R.id.tvHelperText)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvHelperText))
        val tvLabel = findChildViewById<AppCompatTextView>(this, R.id.tvLabel)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvLabel))

        // The binding is assembled by hand from the four children found above.
        binding = InputFieldBinding(this, etField, ivIcon, tvHelperText, tvLabel)

        isSaveEnabled = true

        // The transition is started before moveLabelAbove so the constraint change is animated
        // rather than jumping. Losing focus delegates all restyling to onFocusLost before
        // notifying the listener.
        binding.etField.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                beginDelayedTransition(transition = ChangeBounds())
                moveLabelAbove()
                binding.tvLabel.setTextColor(textColorFocused)
                binding.etField.backgroundTintList =
                    ColorStateList.valueOf(backgroundFocusedColor)
                binding.etField.setTextColor(inputTextColorFocused)
                listener?.onFocused(this)
            } else {
                onFocusLost()
                listener?.onUnfocused(this)
            }
        }
        
        binding.etField.setOnEditorActionListener(InputFieldEditorActionListener(this))

        // On every edit the helper line is hidden first and the listener is told second, so any
        // error a listener shows in response is not immediately hidden by this callback.
        binding.etField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString().orEmpty()
                hideHelperText(text)
                listener?.onTextChanged(this@InputFieldView, text)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // setOnClickListener makes the icon clickable, so clickability is turned off again right
        // after; the listener stays attached.
        binding.ivIcon.setOnClickListener(InputFieldIconClickListener(this))
        binding.ivIcon.isClickable = false

        // Index 0 of the styleable is read as the label string resource; -1 marks "not set",
        // leaving the inflated label untouched. The typed array is recycled once it has been read.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.InputFieldView)
            val labelId = array.getResourceId(0, -1)
            if (labelId != -1) {
                binding.tvLabel.setText(labelId)
            }
            array.recycle()
        }
    }

    /**
     * The label is placed with no transition, so it moves instantly. For example, setText("") puts
     * the label inside the field and setText("cat") puts it above. The edit also fires the text
     * watcher.
     */
    fun setText(text: String) {
        binding.etField.setText(text)
        if (text.isEmpty()) {
            moveLabelInside()
        } else {
            moveLabelAbove()
        }
    }

    fun setLabel(@StringRes labelId: Int) {
        binding.tvLabel.setText(labelId)
    }

    /**
     * Starts from the current constraints, drops the label's bottom link left by moveLabelAbove,
     * then pins the label's top and bottom to the field's top and bottom, which centers it
     * vertically over the field.
     */
    fun moveLabelInside() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.clear(binding.tvLabel.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            binding.tvLabel.id,
            ConstraintSet.TOP,
            binding.etField.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            binding.tvLabel.id,
            ConstraintSet.BOTTOM,
            binding.etField.id,
            ConstraintSet.BOTTOM
        )

        binding.tvLabel.setTextAppearance(R.style.TextAppearance_Body2)

        constraintSet.applyTo(this)
    }

    /**
     * Links the label's bottom to the field's top with a 4dp margin and clears its top link, so
     * the label rests just above the field. The style switches to the smaller bold caption.
     */
    fun moveLabelAbove() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.connect(
            binding.tvLabel.id,
            ConstraintSet.BOTTOM,
            binding.etField.id,
            ConstraintSet.TOP
        )
        constraintSet.clear(binding.tvLabel.id, ConstraintSet.TOP)
        constraintSet.setMargin(binding.tvLabel.id, ConstraintSet.BOTTOM, 4.dp)

        binding.tvLabel.setTextAppearance(R.style.TextAppearance_Caption_Bold)

        constraintSet.applyTo(this)
    }

    /**
     * Label placement follows the text: empty goes inside, non-empty stays above. Label, tint and
     * input text colors return to their unfocused defaults.
     */
    open fun onFocusLost() {
        beginDelayedTransition(transition = ChangeBounds())
        val isEmpty = binding.etField.text.isNullOrEmpty()
        if (isEmpty) {
            moveLabelInside()
        } else {
            moveLabelAbove()
        }
        binding.tvLabel.setTextColor(textColorSecondary)
        binding.etField.backgroundTintList =
            ColorStateList.valueOf(backgroundDefaultColor)
        binding.etField.setTextColor(inputTextColorDefault)
    }

    /**
     * Error tinting of the field is applied only while it is unfocused, so a focused field keeps
     * its focused look. The helper line is always filled, tinted and shown with the error icon.
     */
    fun showError(@StringRes errorMessageId: Int) {
        val errorMessage = resources.getString(errorMessageId)
        if (!binding.etField.hasFocus()) {
            binding.etField.backgroundTintList =
                ColorStateList.valueOf(backgroundErrorColor)
            binding.etField.setTextColor(inputTextColorError)
        }
        binding.tvHelperText.text = errorMessage
        binding.tvHelperText.setTextColor(textColorError)
        binding.tvHelperText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_input_error,
            0,
            0,
            0
        )
        binding.tvHelperText.compoundDrawableTintList = ColorStateList.valueOf(textColorError)
        binding.tvHelperText.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the helper line's space in the layout, so hiding it does not shift the views
     * around it. The text argument is not used here.
     */
    open fun hideHelperText(text: String?) {
        binding.tvHelperText.visibility = View.INVISIBLE
    }

    /**
     * The field shows the error look only when it is unfocused and the state is Invalid; in every
     * other case it gets default colors. For example, Invalid while focused still gives the
     * default tint.
     */
    open fun setValidationStatus(validationStatus: ValidationState) {
        val isInvalid = validationStatus == ValidationState.Invalid
        if (binding.etField.hasFocus() || !isInvalid) {
            binding.etField.backgroundTintList =
                ColorStateList.valueOf(backgroundDefaultColor)
            binding.etField.setTextColor(inputTextColorDefault)
        } else {
            binding.etField.backgroundTintList =
                ColorStateList.valueOf(backgroundErrorColor)
            binding.etField.setTextColor(inputTextColorError)
        }
    }

    open fun reset() = Unit

    /**
     * Returns null when the superclass has no state. Otherwise only the current text is stored.
     */
    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).also { savedState ->
                savedState.text = text
            }
        }

    /**
     * Restoring calls setText on the edit field, which also runs the text watcher and notifies the
     * listener. The label is then placed from the restored text, and the helper line is hidden.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            val text = state.text
            binding.etField.setText(text)
            if (text.isNotEmpty()) {
                moveLabelAbove()
            } else {
                moveLabelInside()
            }
            hideHelperText(text)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only this view's own state goes into the container and its children are skipped, so several
     * instances sharing child IDs cannot overwrite one another's entries. The text is carried by
     * SavedState instead.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Callbacks for focus changes, text edits and editor actions, each passing the originating
     * view.
     */
    interface Listener {

        fun onFocused(view: InputFieldView)

        fun onUnfocused(view: InputFieldView)

        fun onTextChanged(view: InputFieldView, text: String)

        fun onEditorAction(view: InputFieldView)
    }

    /**
     * The parcel holds the superclass state followed by the text, and the parcel constructor reads
     * them back in the same order. A null string read gives an empty text.
     */
    class SavedState : BaseSavedState {

        var text: String = ""

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            text = source.readString().orEmpty()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        /**
         * The default style for input fields.
         */
        const val DEFAULT_STYLE = 0
    }
}
