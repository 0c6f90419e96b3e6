/*
 * Holds a ConstraintLayout screen that has a button, a shaped avatar image, a LoadingDots widget,
 * a LinearLayout container and a MaterialTextView.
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

public final class LoadingAvatarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final ShapeableImageView avatar;

    public final LoadingDots loadingDots;

    public final LinearLayout container;

    public final MaterialTextView text;

    /**
     * Assigns each argument to the field of the same name without null checks. The binding stores
     * only references, so any change made through a field acts directly on the view in the
     * hierarchy under rootView.
     */
    public LoadingAvatarBinding(ConstraintLayout rootView, MaterialButton button,
            ShapeableImageView avatar, LoadingDots loadingDots, LinearLayout container,
            MaterialTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.avatar = avatar;
        this.loadingDots = loadingDots;
        this.container = container;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
