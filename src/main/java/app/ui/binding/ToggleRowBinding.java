package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds a SwitchMaterial toggle under a ConstraintLayout root, stored as passed with no null
 * check.
 */
public final class ToggleRowBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final SwitchMaterial toggle;

    public ToggleRowBinding(ConstraintLayout rootView, SwitchMaterial toggle, AppCompatTextView title) {
        this.rootView = rootView;
        this.toggle = toggle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
