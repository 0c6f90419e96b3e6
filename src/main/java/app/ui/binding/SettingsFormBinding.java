/*
 * Holds a settings form in a ConstraintLayout: a plain button and a MaterialButton, three
 * checkboxes, an icon, a LinearLayout container, a progress bar and a label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingsFormBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final MaterialButton actionButton;

    /**
     * checkOne, checkTwo and checkThree are independent AppCompatCheckBox views. Nothing here
     * links their checked states, so any exclusivity between them must come from the caller.
     */
    public final AppCompatCheckBox checkOne;

    public final AppCompatCheckBox checkTwo;

    public final AppCompatCheckBox checkThree;

    public final AppCompatImageView icon;

    public final LinearLayout container;

    public final ProgressBar progress;

    public final AppCompatTextView label;

    /**
     * Argument order matters here. The Barrier comes right after the root, and button (a plain
     * Button) comes before actionButton (a MaterialButton). The label field holds label, not text.
     */
    public SettingsFormBinding(
            ConstraintLayout rootView, Barrier barrier, Button button,
            MaterialButton actionButton, AppCompatCheckBox checkOne,
            AppCompatCheckBox checkTwo, AppCompatCheckBox checkThree, AppCompatImageView icon,
            LinearLayout container, ProgressBar progress, AppCompatTextView label,
            AppCompatTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.actionButton = actionButton;
        this.checkOne = checkOne;
        this.checkTwo = checkTwo;
        this.checkThree = checkThree;
        this.icon = icon;
        this.container = container;
        this.progress = progress;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
