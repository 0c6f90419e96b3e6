/*
 * Holds a button, a ShapeableImageView and a KonfettiView from a layout rooted in a
 * ConstraintLayout. All views, including an inner content layout and a title, reach the
 * constructor already found; the button, image and KonfettiView are assigned as given, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton button;
    public final ShapeableImageView imageView;
    public final KonfettiView konfettiView;

    /**
     * Arguments are taken by position, so the content layout must come between the button and the
     * image.
     */
    public KonfettiButtonBinding(ConstraintLayout rootView, MaterialButton button,
                                 ConstraintLayout contentLayout, ShapeableImageView imageView,
                                 KonfettiView konfettiView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.konfettiView = konfettiView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
