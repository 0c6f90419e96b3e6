package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding whose root is a plain View around a text input field, with a nullable icon field and two
 * nullable text fields.
 */
public final class InputEditTextBinding implements ViewBinding
{
    @NonNull
    public final View root;

    @NonNull
    public final TextInputEditText inputEditText;

    @Nullable
    public final AppCompatImageView iconView;

    @Nullable
    public final AppCompatTextView textView;

    @Nullable
    public final AppCompatTextView secondTextView;

    public InputEditTextBinding(
        @NonNull View root,
        @Nullable TextInputEditText editText,
        @NonNull AppCompatImageView iconRightEdit,
        @Nullable AppCompatTextView textInputLayout,
        @Nullable AppCompatTextView hintEditText
    )
    {
        this.root = root;
        this.inputEditText = editText;
        this.iconView = iconRightEdit;
        // textView holds the textInputLayout argument, which is an AppCompatTextView here, and
        // secondTextView holds hintEditText.
        this.textView = textInputLayout;
        this.secondTextView = hintEditText;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }
}
