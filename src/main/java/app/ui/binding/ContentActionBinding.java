/*
 * Exposes a button and a subtitle container of a content action layout, with the outer
 * ConstraintLayout as the root returned by getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ContentActionBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout constraintSubTitle;

    /**
     * Callers supply seven views in this order. constraintSubTitle is the fourth argument, between
     * the coin image and the guideline, and the button is the second.
     */
    public ContentActionBinding(@NonNull ConstraintLayout root,
                                @NonNull MaterialButton button, @NonNull AppCompatImageView viewCoins,
                                @NonNull ConstraintLayout constraintSubTitle, @NonNull Guideline guideline,
                                @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle) {
        this.rootLayout = root;
        this.button = button;
        this.constraintSubTitle = constraintSubTitle;
    }

    /**
     * Final root declared below the constructor; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
