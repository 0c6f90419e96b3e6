/*
 * Holds the views of a celebration layout, two buttons, an image and a KonfettiView, inside a
 * ConstraintLayout root. The constructor receives the full set of resolved views, including
 * spacers, a card and text views, and keeps references to the buttons, the image and the
 * KonfettiView; getRoot returns the root for the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

public final class CelebrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppCompatImageView imageView;
    public final KonfettiView konfettiView;

    /**
     * Values are assigned as given, with no null checks, so a null argument leaves the matching
     * field null.
     */
    public CelebrationBinding(ConstraintLayout rootView, Space space,
                              MaterialButton firstButton, MaterialButton secondButton,
                              CardView cardView, AppCompatImageView imageView,
                              AppCompatImageView iconView, KonfettiView konfettiView,
                              AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.konfettiView = konfettiView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
