package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Same shape as ChipSelectBinding: a button, a ChipGroup and a text view under a ConstraintLayout
 * root, stored unchanged.
 */
public final class ChipSelectSecondaryBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final ChipGroup chipGroup;

    public final TextView text;

    public ChipSelectSecondaryBinding(
            ConstraintLayout rootView, Button button, ChipGroup chipGroup,
            TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.chipGroup = chipGroup;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
