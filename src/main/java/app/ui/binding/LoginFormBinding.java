/*
 * Binds a login form under a ConstraintLayout root: two buttons, email and password fields, an
 * error holder frame, three images, a progress bar and a scroll container. The constructor maps
 * each argument to a generic field in order, except barrier, which has no field. getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import learn.english.lango.utils.widgets.input.EmailFieldView;
import learn.english.lango.utils.widgets.input.PasswordFieldView;

public final class LoginFormBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    /**
     * button holds btnGoToLogIn and secondButton holds btnLogIn; their order follows the
     * constructor.
     */
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final EmailFieldView emailField;

    @NonNull
    public final PasswordFieldView passwordField;

    /**
     * Holds flLoginErrorHolder.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * imageView is ivBigPsLogIn, secondImageView is ivLogo and thirdImageView is ivSticker; the
     * first and third are marked nullable, so callers must check them.
     */
    @Nullable
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @Nullable
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds svLoginFormContainer.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The topDivider argument, marked nullable on this field.
     */
    @Nullable
    public final View divider;

    /**
     * textView is tvSignUp and secondTextView is tvForgotPassword, both marked nullable here.
     */
    @Nullable
    public final AppCompatTextView textView;

    @Nullable
    public final AppCompatTextView secondTextView;

    public LoginFormBinding(
        @NonNull ConstraintLayout root,
        @NonNull MaterialButton btnGoToLogIn,
        @NonNull MaterialButton btnLogIn,
        @NonNull EmailFieldView etInputEmail,
        @NonNull PasswordFieldView etInputPassword,
        @NonNull FrameLayout flLoginErrorHolder,
        @NonNull AppCompatImageView ivBigPsLogIn,
        @NonNull AppCompatImageView ivLogo,
        @Nullable AppCompatImageView ivSticker,
        @NonNull ProgressBar pbLogIn,
        @NonNull NestedScrollView svLoginFormContainer,
        @NonNull View topDivider,
        @Nullable Barrier barrier,
        @NonNull AppCompatTextView tvSignUp,
        @NonNull AppCompatTextView tvForgotPassword
    )
    {
        this.root = root;
        this.button = btnGoToLogIn;
        this.secondButton = btnLogIn;
        this.emailField = etInputEmail;
        this.passwordField = etInputPassword;
        this.frame = flLoginErrorHolder;
        this.imageView = ivBigPsLogIn;
        this.secondImageView = ivLogo;
        this.thirdImageView = ivSticker;
        this.progressBar = pbLogIn;
        this.scrollView = svLoginFormContainer;
        this.divider = topDivider;
        this.textView = tvSignUp;
        this.secondTextView = tvForgotPassword;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
