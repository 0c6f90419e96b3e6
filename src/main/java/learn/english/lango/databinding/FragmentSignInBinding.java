/*
 * Holds the sign-in screen's thirteen views under a FrameLayout root, plus three alias fields.
 * inflate builds the layout and passes its top view to bind, which tries each id in order and
 * stops at the first missing one. On success, the public constructor stores every view, then
 * points emailField, passwordField and secondButton at the same objects as fieldEmail,
 * fieldPassword and btnSignIn. Code that reads the aliases therefore acts on the very views the
 * screen shows.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.utils.widgets.input.EmailFieldView;
import learn.english.lango.utils.widgets.input.PasswordFieldView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_sign_in.
 */
public final class FragmentSignInBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout flAppBar;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivClose;
    /**
     * Typed as a plain View, so its lookup in bind needs no cast.
     */
    public final View toolbarDivider;
    public final AppCompatImageView ivLogo;
    public final NestedScrollView svForm;
    public final AppCompatTextView tvScreenTitle;
    public final AppCompatTextView tvDescription;
    public final EmailFieldView fieldEmail;
    public final PasswordFieldView fieldPassword;
    public final MaterialButton btnSignIn;
    public final MaterialButton btnForgotPassword;
    public final ProgressBar progressBar;

    // The same views under the names the auth listeners read them by.
    public final EmailFieldView emailField;
    /**
     * Shares its instance with fieldPassword; nothing about the view is duplicated.
     */
    public final PasswordFieldView passwordField;
    /**
     * Points to the sign-in button, not the forgot-password button.
     */
    public final MaterialButton secondButton;

    /**
     * Takes no alias arguments. The three aliases are always derived from fieldEmail,
     * fieldPassword and btnSignIn, so they cannot disagree with them.
     */
    public FragmentSignInBinding(FrameLayout rootView, FrameLayout flAppBar, AppCompatImageView ivBack, AppCompatImageView ivClose, View toolbarDivider, AppCompatImageView ivLogo, NestedScrollView svForm, AppCompatTextView tvScreenTitle, AppCompatTextView tvDescription, EmailFieldView fieldEmail, PasswordFieldView fieldPassword, MaterialButton btnSignIn, MaterialButton btnForgotPassword, ProgressBar progressBar) {
        this.rootView = rootView;
        this.flAppBar = flAppBar;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.toolbarDivider = toolbarDivider;
        this.ivLogo = ivLogo;
        this.svForm = svForm;
        this.tvScreenTitle = tvScreenTitle;
        this.tvDescription = tvDescription;
        this.fieldEmail = fieldEmail;
        this.fieldPassword = fieldPassword;
        this.btnSignIn = btnSignIn;
        this.btnForgotPassword = btnForgotPassword;
        this.progressBar = progressBar;
        // The aliases share the instance rather than copying it: a listener or text set through
        // emailField lands on fieldEmail. Because both fields are final, the pair stays the same
        // object for the binding's whole life.
        this.emailField = fieldEmail;
        this.passwordField = fieldPassword;
        this.secondButton = btnSignIn;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own top view for bind. A non-null
        // parent still provides its layout params.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        // True requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; the first one missing ends with a NullPointerException naming it.
     */
    public static FragmentSignInBinding bind(View root) {
        // Holds the id currently being tried. After a break, it identifies which view was absent.
        int id;
        // Example: flAppBar through fieldEmail are present and fieldPassword is missing. At the
        // break, id is R.id.fieldPassword, so the message names fieldPassword and no later id is
        // checked.
        missingId: {
            id = R.id.flAppBar;
            FrameLayout flAppBar = root.findViewById(id);
            if (flAppBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            AppCompatImageView ivBack = root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivClose;
            AppCompatImageView ivClose = root.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.toolbarDivider;
            // Only the view's presence is checked, since it is taken as a plain View.
            View toolbarDivider = root.findViewById(id);
            if (toolbarDivider == null) {
                break missingId;
            }
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = root.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }
            id = R.id.svForm;
            NestedScrollView svForm = root.findViewById(id);
            if (svForm == null) {
                break missingId;
            }
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = root.findViewById(id);
            if (tvScreenTitle == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            AppCompatTextView tvDescription = root.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.fieldEmail;
            EmailFieldView fieldEmail = root.findViewById(id);
            if (fieldEmail == null) {
                break missingId;
            }
            id = R.id.fieldPassword;
            PasswordFieldView fieldPassword = root.findViewById(id);
            if (fieldPassword == null) {
                break missingId;
            }
            id = R.id.btnSignIn;
            MaterialButton btnSignIn = root.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }
            id = R.id.btnForgotPassword;
            MaterialButton btnForgotPassword = root.findViewById(id);
            if (btnForgotPassword == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast rather than looked up. A root that is not a FrameLayout throws
            // ClassCastException here, after all thirteen lookups have passed.
            return new FragmentSignInBinding((FrameLayout) root, flAppBar, ivBack, ivClose, toolbarDivider, ivLogo, svForm, tvScreenTitle, tvDescription, fieldEmail, fieldPassword, btnSignIn, btnForgotPassword, progressBar);
        }
        // getResourceName turns the failing id into its full package:type/entry name, which
        // becomes the message suffix.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
