/*
 * Bundles the views of a sign-in form. These are three buttons, email and password input widgets,
 * a social container with two icons, a loading spinner, a scroll container and a divider.
 * Construction stores them in final fields, and getRoot returns the outer ConstraintLayout. A host
 * therefore obtains the views once and then reads these fields for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.input.EmailFieldView;
import learn.english.lango.utils.widgets.input.PasswordFieldView;

public final class AuthFormBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonSignIn;
    @NonNull
    public final MaterialButton buttonAnonymous;
    @NonNull
    public final MaterialButton buttonCreateAccount;
    @NonNull
    public final EmailFieldView fieldEmail;
    @NonNull
    public final PasswordFieldView fieldPassword;
    @NonNull
    public final FrameLayout frameSocialContainer;
    @NonNull
    public final AppCompatImageView iconGoogle;
    @NonNull
    public final AppCompatImageView iconGoogleRight;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View viewDivider;

    /**
     * Arguments are taken by position. Several share a type: three MaterialButtons, two
     * AppCompatImageViews and two AppCompatTextViews. A caller that reorders same-typed views
     * compiles without error but wires the wrong widget to each field.
     */
    public AuthFormBinding(@NonNull ConstraintLayout root,
                           @NonNull MaterialButton buttonSignIn, @NonNull MaterialButton buttonAnonymous,
                           @NonNull MaterialButton buttonCreateAccount, @NonNull EmailFieldView fieldEmail,
                           @NonNull PasswordFieldView fieldPassword, @NonNull FrameLayout frameSocialContainer,
                           @NonNull AppCompatImageView iconGoogle, @NonNull AppCompatImageView iconGoogleRight,
                           @NonNull ProgressBar progressLoading, @NonNull NestedScrollView scrollView,
                           @NonNull View viewDivider, @NonNull Barrier barrier, @NonNull AppCompatTextView textTitle,
                           @NonNull AppCompatTextView textSubtitle) {
        this.rootLayout = root;
        // The three buttons arrive in the order sign-in, anonymous, create-account, and each field
        // takes the argument of the same name.
        this.buttonSignIn = buttonSignIn;
        this.buttonAnonymous = buttonAnonymous;
        this.buttonCreateAccount = buttonCreateAccount;
        this.fieldEmail = fieldEmail;
        this.fieldPassword = fieldPassword;
        this.frameSocialContainer = frameSocialContainer;
        // iconGoogle and iconGoogleRight are both AppCompatImageView, so their order in the call
        // decides which view each field holds.
        this.iconGoogle = iconGoogle;
        this.iconGoogleRight = iconGoogleRight;
        this.progressLoading = progressLoading;
        this.scrollView = scrollView;
        this.viewDivider = viewDivider;
    }

    /**
     * Final root field declared below the constructor; the constructor above is still what assigns
     * it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as the first argument, unchanged for the life of this
        // object.
        return rootLayout;
    }
}
