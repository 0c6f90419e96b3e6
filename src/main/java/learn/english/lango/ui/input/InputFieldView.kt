/*
 * A labeled text input built on ConstraintLayout that inflates its own child views and moves the
 * label between two spots: centered inside the field, or above it, depending on focus and content.
 * It also tints the field and helper text for default, focused and error states. Focus changes,
 * the IME done action and text edits on the inner EditText first update this view and then go to
 * an optional listener. The entered text survives recreation through a custom SavedState, while
 * child state saving is cut off. Subclasses can override the state-applying methods, helper-text
 * hiding and the icon click.
 */
package learn.english.lango.ui.input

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
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.content.model.ValidationState
import app.util.dpToPx
import app.util.getColorFromAttr
import app.util.getCompatColor
import app.util.getResIdFromAttr
import app.util.runTransition
import learn.english.lango.databinding.ViewInputFieldBinding
import learn.english.lango.huawei.R

open class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent attaches the children directly to this ConstraintLayout,
     * which is why the ConstraintSet calls below can address them by id.
     */
    val binding = ViewInputFieldBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolves the theme attribute to a color state list and takes its default color, falling back
     * to black when no state list comes back.
     */
    val textColorPrimary: Int by lazy {
        ContextCompat.getColorStateList(context, context.getResIdFromAttr(
                    android.R.attr.textColorPrimary)
                )?.defaultColor ?: Color.BLACK
    }

    /**
     * Same lookup for the secondary text color, falling back to gray; the label gets this color
     * whenever the field loses focus.
     */
    val textColorSecondary: Int by lazy {
        ContextCompat.getColorStateList(context, context.getResIdFromAttr(
                    android.R.attr.textColorSecondary)
                )?.defaultColor ?: Color.GRAY
    }

    /**
     * Input text color for the unfocused state and for every non-error outcome of
     * setValidationStatus.
     */
    private val inputTextColorDefault: Int by lazy { textColorPrimary }

    private val inputTextColorFocused: Int by lazy { context.getCompatColor(R.color.black_typo) }

    val inputTextColorError: Int by lazy { context.getCompatColor(R.color.black_typo) }

    val iconDefaultColor: Int by lazy { context.getColorFromAttr(R.attr.colorInputIcon) }

    val iconValidColor: Int by lazy { context.getColorFromAttr(R.attr.colorSecondary) }

    /**
     * The background colors are applied as the EditText's background tint, one per state.
     */
    val backgroundDefaultColor: Int by lazy { context.getColorFromAttr(R.attr.colorInputDefault) }

    val backgroundFocusedColor: Int by lazy { context.getColorFromAttr(R.attr.colorInputFocused) }

    val backgroundErrorColor: Int by lazy { context.getColorFromAttr(R.attr.colorInputError) }

    val textColorFocused: Int by lazy { context.getColorFromAttr(R.attr.colorPrimaryText) }

    val textColorError: Int by lazy { context.getColorFromAttr(R.attr.colorErrorText) }

    var text: String
        get() {
            // A null Editable reads as an empty string.
            return binding.etField.text?.toString().orEmpty()
        }
        set(value) {
            // setText also fires the TextWatcher below, so a programmatic change hides the helper
            // text and reaches listener.onTextChanged too.
            binding.etField.setText(value)

            if (value.isEmpty()) {
                applyEmptyLabelLayout()
            } else {
                applyFilledLabelLayout()
            }
        }

    var listener: InputFieldListener? = null

    init {
        // Makes the framework call onSaveInstanceState; as with any view, state is only stored
        // when the view has an id.
        isSaveEnabled = true

        binding.etField.run {
            // The look is updated before the listener is told, so the listener already sees the
            // new layout and colors.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    applyFocusedState()
                    listener?.onFocusGained(this@InputFieldView)
                } else {
                    applyUnfocusedState()
                    listener?.onFocusLost(this@InputFieldView)
                }
            }

            // Only IME_ACTION_DONE is consumed; returning false for other actions leaves them to
            // the EditText's default handling.
            setOnEditorActionListener { _, id, _ ->
                if (id == EditorInfo.IME_ACTION_DONE) {
                    listener?.onImeDone(this@InputFieldView)
                    return@setOnEditorActionListener true
                }

                false
            }

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit hides the helper text, which clears an error shown by showError,
                    // then passes the string on, empty if null.
                    val str = s?.toString().orEmpty()
                    hideHelperText(str)
                    listener?.onTextChanged(this@InputFieldView, str)
                }
            })
        }

        binding.ivIcon.run {
            setOnClickListener { onIconClick() }
            // setOnClickListener makes a view clickable, so this must come after it for the icon
            // to stay inert until something re-enables it.
            isClickable = false
        }

        // Apply other attributes
        attrs?.let {
            // Index 0 of the InputFieldView styleable is read as a string resource for the label;
            // -1 marks it as absent, leaving the layout's label text. The TypedArray is recycled
            // once read.
            context.obtainStyledAttributes(it, R.styleable.InputFieldView).run {
                getResourceId(0, -1).takeIf { it != -1 }?.let {
                    binding.tvLabel.setText(it)
                }
                recycle()
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // If the parent returns no state, nothing is saved, not even the text.
        return superState?.let {
            SavedState(it).also { saved ->
                saved.text = text
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only our own SavedState is unwrapped. The parent gets its inner state, then the text is
        // restored, the label layout is chosen from it, and the helper text is hidden. Any other
        // state goes straight to the parent.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            binding.etField.setText(state.text)

            if (state.text.isNotEmpty()) {
                applyFilledLabelLayout()
            } else {
                applyEmptyLabelLayout()
            }

            hideHelperText(state.text)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    //region View State Saver
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Saves only this view, not its children. Every instance inflates the same layout, so
        // child ids repeat across fields and their saved states would overwrite each other; the
        // text travels in SavedState instead.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Mirrors the save side: children are not restored from the container.
        dispatchThawSelfOnly(container)
    }

    // A custom SavedState to hold the text
    class SavedState : BaseSavedState {
        /**
         * Written after the parent state in writeToParcel and read back in that same order by the
         * parcel constructor; a null read becomes an empty string.
         */
        var text: String = ""
        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel) : super(parcel) {
            text = parcel.readString().orEmpty()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(text)
        }

        /**
         * Parcelable requires this CREATOR so the system can rebuild SavedState from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls<SavedState>(size)
        }
    }
    //endregion

    //region View Layout Utils
    fun applyEmptyLabelLayout() {
        // Starts from a copy of the current constraints, so the other children keep theirs. The
        // label is pinned top-to-top and bottom-to-bottom on the EditText, which centers it over
        // the field like a placeholder, and gets the larger Body2 appearance.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.clear(R.id.tvLabel, ConstraintSet.BOTTOM)

        constraintSet.connect(
            R.id.tvLabel, ConstraintSet.TOP,
            R.id.etField, ConstraintSet.TOP
        )

        constraintSet.connect(
            R.id.tvLabel, ConstraintSet.BOTTOM,
            R.id.etField, ConstraintSet.BOTTOM
        )

        binding.tvLabel.setTextAppearance(R.style.TextAppearance_Body2)

        constraintSet.applyTo(this)
    }

    fun applyFilledLabelLayout() {
        // Moves the label above the field. Its bottom is attached to the EditText's top with a 4dp
        // gap, and its top link is cleared so it no longer spans the field. It switches to the
        // bold Caption appearance.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        constraintSet.connect(
            R.id.tvLabel, ConstraintSet.BOTTOM,
            R.id.etField, ConstraintSet.TOP
        )

        constraintSet.clear(R.id.tvLabel, ConstraintSet.TOP)

        val marginPx = dpToPx(4)
        constraintSet.setMargin(R.id.tvLabel, ConstraintSet.BOTTOM, marginPx)

        binding.tvLabel.setTextAppearance(R.style.TextAppearance_Caption_Bold)

        constraintSet.applyTo(this)
    }

    open fun applyFocusedState() {
        // A ChangeBounds transition is run before the constraints change, so the label's move is
        // animated rather than a jump.
        runTransition(transition = ChangeBounds())

        // Focus always lifts the label, even when the field is empty.
        applyFilledLabelLayout()

        binding.tvLabel.setTextColor(textColorFocused)
        binding.etField.backgroundTintList = ColorStateList.valueOf(backgroundFocusedColor)
        binding.etField.setTextColor(inputTextColorFocused)
    }

    open fun applyUnfocusedState() {
        runTransition(transition = ChangeBounds())

        // After focus leaves, the label drops back into the field only if there is no text. The
        // field's colors return to default, which also removes an error tint from showError.
        if (binding.etField.text.isNullOrEmpty()) {
            applyEmptyLabelLayout()
        } else {
            applyFilledLabelLayout()
        }

        binding.tvLabel.setTextColor(textColorSecondary)
        binding.etField.backgroundTintList = ColorStateList.valueOf(backgroundDefaultColor)
        binding.etField.setTextColor(inputTextColorDefault)
    }

    open fun hideHelperText(fieldText: String) {
        // The base version hides the helper text whatever the text is; INVISIBLE keeps its space,
        // so the layout doesn't shift.
        binding.tvHelperText.visibility = INVISIBLE
    }
    //endregion

    fun setLabel(text: Int) {
        // text is a string resource id, not a string.
        binding.tvLabel.setText(text)
    }

    /**
     * Empty hook; the icon is not clickable unless something enables it.
     */
    open fun onIconClick() {

    }

    //region Validation Indicator Utilities
    fun showError(@StringRes errorMessageRes: Int) {
        val errorMessage = resources.getString(errorMessageRes)
        // Only set error colors if not focused
        if (!binding.etField.hasFocus()) {
            binding.etField.backgroundTintList = ColorStateList.valueOf(backgroundErrorColor)
            binding.etField.setTextColor(inputTextColorError)
        }

        // Show the error in the helper text
        binding.tvHelperText.apply {
            text = errorMessage
            setTextColor(textColorError)
            setCompoundDrawablesRelativeWithIntrinsicBounds(  R.drawable.ic_input_error, 0, 0, 0)
            compoundDrawableTintList = ColorStateList.valueOf(textColorError)
            visibility = View.VISIBLE
        }

    }

    open fun setValidationStatus(status: ValidationState) {
        val isFocused = binding.etField.hasFocus()
        // Error colors appear only for Invalid on an unfocused field. For example, Invalid while
        // focused gives default colors, and Invalid after focus leaves gives error colors. The
        // helper text is left as it is.
        if (isFocused || status != ValidationState.Invalid) {
            binding.etField.backgroundTintList = ColorStateList.valueOf(backgroundDefaultColor)
            binding.etField.setTextColor(inputTextColorDefault)
        } else {
            binding.etField.backgroundTintList = ColorStateList.valueOf(backgroundErrorColor)
            binding.etField.setTextColor(inputTextColorError)
        }
    }
    //endregion

    interface InputFieldListener {
        fun onFocusGained(inputField: InputFieldView)
        fun onFocusLost(inputField: InputFieldView)
        fun onTextChanged(inputField: InputFieldView, value: String)
        fun onImeDone(inputField: InputFieldView)
    }
}
