/*
 * Exposes the submit button, the check box and the edit field of a form held in a
 * ConstraintLayout, so callers reach them without looking views up. The constructor also takes
 * title and subtitle text views, and it stores the button, box and field references without
 * checks; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EditFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton submitButton;
    public final AppCompatCheckBox checkBox;
    public final AppCompatEditText inputField;

    public EditFormBinding(ConstraintLayout rootView, MaterialButton submitButton,
                           AppCompatCheckBox checkBox, AppCompatEditText inputField,
                           AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.inputField = inputField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
