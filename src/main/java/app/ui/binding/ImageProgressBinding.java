/*
 * Holds a ConstraintLayout screen's image, progress bar, an inner ConstraintLayout container and a
 * FrameLayout, all handed in already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ImageProgressBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final ImageView image;

    public final ProgressBar progress;

    public final ConstraintLayout container;

    public final FrameLayout frame;

    /**
     * Stores the arguments without checks. container is a separate view from rootView even though
     * both are ConstraintLayouts, so code must pick the right one. getRoot returns rootView, not
     * container.
     */
    public ImageProgressBinding(
            ConstraintLayout rootView, ImageView image, FragmentContainerView fragment,
            ProgressBar progress, ConstraintLayout container, FrameLayout frame) {
        this.rootView = rootView;
        this.image = image;
        this.progress = progress;
        this.container = container;
        this.frame = frame;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
