/*
 * Binds a button, a content layout, a ProgressBar and the title and subtitle texts under a root
 * typed as plain View. The progress bar and the button are both fields, so callers can change
 * either one without a lookup; the constructor also takes an image view and assigns the other
 * fields from the same-named arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LoadingButtonBinding implements ViewBinding {
    /**
     * The plain View type lets the root be any container class, and getRoot returns it as it is.
     */
    public final View rootView;
    public final MaterialButton button;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public LoadingButtonBinding(View rootView, MaterialButton button,
                                ConstraintLayout contentLayout, AppCompatImageView imageView,
                                ProgressBar progressBar, AppCompatTextView titleText,
                                AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
