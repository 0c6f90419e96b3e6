/*
 * Keeps direct references to the views of an action panel, so callers can reach the title button,
 * divider, subtitle text and crown icon without repeated lookups. The constructor stores these
 * views once in final fields. getRoot hands back the outer ConstraintLayout as the panel's view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonTitle;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatImageView imageCrownActive;

    /**
     * Arguments are positional, and the two AppCompatImageView parameters sit apart (imageBlocked,
     * then imageCrownActive last). A call that swaps same-typed views still compiles but binds the
     * wrong widget.
     */
    public ActionPanelBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonTitle,
                              @NonNull ConstraintLayout constraintBlocked, @NonNull View viewDivider,
                              @NonNull AppCompatTextView textSubtitle,
                              @NonNull AppCompatImageView imageBlocked,
                              @NonNull AppCompatTextView textDescription, @NonNull AppCompatImageView imageCrownActive) {
        // @NonNull is a lint and Kotlin nullability hint that nothing here checks at runtime, so a
        // null argument would be stored as is.
        this.rootLayout = root;
        this.buttonTitle = buttonTitle;
        this.viewDivider = viewDivider;
        this.textSubtitle = textSubtitle;
        this.imageCrownActive = imageCrownActive;
    }

    /**
     * Java lets a final field be declared below the constructor that assigns it; where it sits in
     * the class does not affect assignment.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout passed as the first argument; the field is final, so every call
        // yields the same instance.
        return rootLayout;
    }
}
