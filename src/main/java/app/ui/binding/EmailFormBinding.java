/*
 * Gives direct access to the submit button, the EmailFieldView input and the title of an email
 * form laid out in a ConstraintLayout. The constructor takes those plus two further text views,
 * assigns the four fields without any null check, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.input.EmailFieldView;

public final class EmailFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton submitButton;
    public final EmailFieldView emailField;
    public final AppCompatTextView titleText;

    public EmailFormBinding(ConstraintLayout rootView, MaterialButton submitButton,
                            EmailFieldView emailField, AppCompatTextView titleText,
                            AppCompatTextView subtitleText, AppCompatTextView infoText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
