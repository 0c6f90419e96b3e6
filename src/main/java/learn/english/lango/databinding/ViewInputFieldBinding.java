/*
 * Binds view_input_field, a merge layout whose children live directly inside the parent given to
 * inflate. That parent therefore becomes the binding's root. bind finds the edit field, the icon,
 * the helper text and the label in that order, and fails on the first one missing. The edit field
 * is stored under two field names, so code using either name works on the same view.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import learn.english.lango.huawei.R;

/**
 * Binding of view_input_field (a merge layout): the text input field, its icon, the helper text
 * below it and the label over it.
 */
public final class ViewInputFieldBinding implements ViewBinding
{
    @NonNull
    public final View root;

    @NonNull
    public final TextInputEditText etField;

    /** The same view as etField, under the name the auth listeners use. */
    public final TextInputEditText editText;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatTextView tvHelperText;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * The parameter names differ from the fields: iconRightEdit fills ivIcon, helperText fills
     * tvHelperText and label fills tvLabel.
     */
    public ViewInputFieldBinding(
        @NonNull View root,
        @NonNull TextInputEditText editText,
        @NonNull AppCompatImageView iconRightEdit,
        @NonNull AppCompatTextView helperText,
        @NonNull AppCompatTextView label
    )
    {
        this.root = root;
        this.etField = editText;
        this.editText = editText;
        this.ivIcon = iconRightEdit;
        this.tvHelperText = helperText;
        this.tvLabel = label;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }

    /** Inflates the merge layout into parent, which becomes the root. */
    @NonNull
    public static ViewInputFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to a non-null parent. A merge layout needs
        // exactly that, since it has no root element of its own.
        inflater.inflate(R.layout.view_input_field, parent);
        // Binding the parent makes it the root, because the merge children have become its direct
        // descendants.
        return bind(parent);
    }

    @NonNull
    public static ViewInputFieldBinding bind(@NonNull View root) {
        // id is reassigned before each lookup. When a lookup yields null, the nested ifs fall
        // through to the throw with id still naming that view. If tvHelperText is missing, for
        // example, the field and icon were found and the message names tvHelperText.
        int id = R.id.etField;
        TextInputEditText etField = root.findViewById(id);
        if (etField != null) {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = root.findViewById(id);
            if (ivIcon != null) {
                id = R.id.tvHelperText;
                AppCompatTextView tvHelperText = root.findViewById(id);
                if (tvHelperText != null) {
                    id = R.id.tvLabel;
                    AppCompatTextView tvLabel = root.findViewById(id);
                    if (tvLabel != null) {
                        return new ViewInputFieldBinding(root, etField, ivIcon, tvHelperText, tvLabel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
