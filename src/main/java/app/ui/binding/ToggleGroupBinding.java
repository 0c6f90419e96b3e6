/*
 * Holds a View-rooted layout with three MaterialButtons, a MaterialButtonToggleGroup, two icons,
 * three labels and a ConstraintLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupBinding implements ViewBinding {
    public final android.view.View rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final MaterialButton button3;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final ConstraintLayout container;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    /**
     * MaterialButtonToggleGroup tracks checked state for the MaterialButtons it contains and can
     * enforce single selection. Whether button1 to button3 sit inside it is decided by the layout.
     */
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * Field names are shifted from argument names: button1 gets button2, button2 gets button3, and
     * button3 gets button5, so all three fields hold MaterialButtons. labelOne to labelThree come
     * from the matching label arguments, not from text.
     */
    public ToggleGroupBinding(
            android.view.View rootView, LinearLayout button1, MaterialButton button2,
            MaterialButton button3, CardView button4, MaterialButton button5,
            AppCompatImageView iconOne, AppCompatImageView iconTwo,
            ConstraintLayout container, AppCompatTextView text, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, AppCompatTextView labelThree,
            MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.button1 = button2;
        this.button2 = button3;
        this.button3 = button5;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.container = container;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.toggleGroup = toggleGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
