/*
 * Holds an exercise card's views under a plain View root: an icon, a thumbnail, an action button,
 * an inner ConstraintLayout container, and title and description text, all supplied already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ExerciseBinding implements ViewBinding {
    public final android.view.View rootView;

    public final AppCompatImageView icon;

    public final MaterialButton button;

    public final AppCompatImageView thumbnail;

    public final ConstraintLayout container;

    public final AppCompatTextView title;

    public final AppCompatTextView description;

    /**
     * Of the three button-named arguments, the button field holds button3, the MaterialButton.
     * Code that reads button gets that view, not the LinearLayout or the CardView. The container
     * field is a separate ConstraintLayout from rootView.
     */
    public ExerciseBinding(
            android.view.View rootView, LinearLayout button1, CardView button2, AppCompatImageView icon,
            MaterialButton button3, AppCompatImageView thumbnail,
            ConstraintLayout container, Space guideline, AppCompatTextView title,
            AppCompatTextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.button = button3;
        this.thumbnail = thumbnail;
        this.container = container;
        this.title = title;
        this.description = description;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
