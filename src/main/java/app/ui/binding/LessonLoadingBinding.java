/*
 * Holds the views of a loading state inside a constraint layout root: an image, a loading-dots
 * widget, a message text and an action button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.LoadingDots;

public final class LessonLoadingBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final ConstraintLayout rootView;
    public final ShapeableImageView imageView;
    public final LoadingDots loadingDots;
    public final MaterialTextView messageText;

    public LessonLoadingBinding(ConstraintLayout rootView, MaterialButton actionButton, ShapeableImageView imageView,
                                 LoadingDots loadingDots, LinearLayout contentLayout, MaterialTextView messageText) {
        // Every field is final and set once here, so the binding cannot be pointed at other views
        // later, and a new view tree needs a new binding.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.loadingDots = loadingDots;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
