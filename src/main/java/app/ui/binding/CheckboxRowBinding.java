package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * One row: a checkbox and its label under a ConstraintLayout root.
 */
public final class CheckboxRowBinding implements ViewBinding {
    public final MaterialCheckBox checkBox;
    public final AppCompatTextView labelText;
    public final ConstraintLayout rootView;

    public CheckboxRowBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, AppCompatTextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    /**
     * Returns the row's outermost view, for a list adapter or parent to attach.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
