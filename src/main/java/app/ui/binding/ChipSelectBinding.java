package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Holds a button, a ChipGroup and a text view under a ConstraintLayout root, each stored unchanged
 * without null checks.
 */
public final class ChipSelectBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final ChipGroup chipGroup;

    public final TextView text;

    public ChipSelectBinding(ConstraintLayout rootView, Button button, ChipGroup chipGroup,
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
