/*
 * Holds a background image and five text views of an info panel, under a root typed as plain View.
 * Three of the texts are gem labels, and the other two are a timer label and a timer icon label.
 * getRoot returns the first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageBackground;
    @NonNull
    public final AppCompatTextView labelGem1;
    @NonNull
    public final AppCompatTextView labelGem2;
    @NonNull
    public final AppCompatTextView labelGem3;
    @NonNull
    public final AppCompatTextView labelTimer;
    @NonNull
    public final AppCompatTextView labelTimerIcon;

    /**
     * Five AppCompatTextView arguments follow the background image in a fixed order: labelGem1,
     * labelGem2, labelGem3, labelTimer, labelTimerIcon. They share a type, so a misordered call
     * compiles and puts values in the wrong label.
     */
    public InfoPanelBinding(@NonNull View root, @NonNull Guideline guideline,
                            @NonNull LinearLayout constraintRoot, @NonNull AppCompatImageView imageBackground,
                            @NonNull AppCompatTextView labelGem1, @NonNull AppCompatTextView labelGem2,
                            @NonNull AppCompatTextView labelGem3, @NonNull AppCompatTextView labelTimer,
                            @NonNull AppCompatTextView labelTimerIcon, @NonNull View viewSpacer) {
        this.rootView = root;
        this.imageBackground = imageBackground;
        this.labelGem1 = labelGem1;
        this.labelGem2 = labelGem2;
        this.labelGem3 = labelGem3;
        // labelTimer and labelTimerIcon are separate text views, and the icon label is the later
        // argument.
        this.labelTimer = labelTimer;
        this.labelTimerIcon = labelTimerIcon;
    }

    /**
     * rootView may be any View subclass.
     */
    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument, unchanged.
        return rootView;
    }
}
