/*
 * Keeps ready references to the views of a card built around a button, a content ConstraintLayout
 * and a text view, so code that fills the card reaches them without repeated lookups. Views arrive
 * through the constructor already found, and getRoot exposes the outer ConstraintLayout as the
 * ViewBinding root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView textView;

    /**
     * Nothing here looks views up or tests them for null; each field takes whatever reference the
     * caller supplies.
     */
    public ButtonTextCardBinding(ConstraintLayout rootView, MaterialButton button,
                                 AppCompatImageView imageView, ConstraintLayout contentLayout,
                                 Guideline buttonGuideline, AppCompatTextView textView,
                                 AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
