/*
 * Groups the views of a one-field input form (an editable text field, a submit button, and title
 * and hint labels) under final fields, with the constraint layout root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFormBinding implements ViewBinding {
    public final TextInputEditText inputField;

    public final ConstraintLayout rootView;
    public final Button submitButton;
    public final AppCompatTextView hintText;
    public final AppCompatTextView titleText;

    public InputFormBinding(ConstraintLayout rootView, Button submitButton,
            ConstraintLayout formLayout, TextInputEditText inputField,
            AppCompatTextView titleText, AppCompatTextView hintText) {
        // References are assigned as passed, with no checks, so the binding holds exactly the
        // views given to it.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
