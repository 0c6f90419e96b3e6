/*
 * Holds the views of an email entry form in a ConstraintLayout: cancel and submit buttons, a
 * custom email field, a progress frame and a progress bar, an avatar image, a scroll container and
 * a divider. All of them are passed in already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.input.EmailFieldView;

public final class EmailFormBinding2 implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final MaterialButton cancelButton;

    public final MaterialButton submitButton;

    public final EmailFieldView emailField;

    public final FrameLayout progressFrame;

    public final AppCompatImageView avatar;

    public final ProgressBar progress;

    public final NestedScrollView scrollView;

    public final View divider;

    /**
     * Copies the arguments into the same-named fields without validation. A null passed here shows
     * up later as a NullPointerException in whichever caller touches that field. getRoot returns
     * rootView.
     */
    public EmailFormBinding2(
            ConstraintLayout rootView, MaterialButton cancelButton,
            MaterialButton submitButton, EmailFieldView emailField, FrameLayout progressFrame,
            AppCompatImageView avatar, ProgressBar progress, NestedScrollView scrollView,
            View divider, AppCompatTextView title, AppCompatTextView label) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.progressFrame = progressFrame;
        this.avatar = avatar;
        this.progress = progress;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
