/*
 * Holds typed references to the views of the forgot-password layout, so callers need no id lookups
 * of their own. inflate builds the view tree and hands it to bind. bind finds each required child
 * by id in a fixed order and passes them all to the constructor. If any child is absent, bind
 * stops with a NullPointerException naming that resource and does not return a partly filled
 * binding. Every field is final and set once in the constructor.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.utils.widgets.input.EmailFieldView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_forgot_password.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
    /**
     * The inflated layout root. bind casts it to FrameLayout, so a layout whose top element is
     * another type fails there with a ClassCastException.
     */
    public final FrameLayout rootView;

    public final FrameLayout flAppBar;
    public final AppCompatImageView ivBack;
    public final View toolbarDivider;
    public final NestedScrollView svForm;
    public final EmailFieldView fieldEmail;
    public final MaterialButton btnResetPassword;
    public final MaterialButton btnContactUs;
    public final ProgressBar progressBar;

    // The same views under the names the auth listeners read them by.
    public final EmailFieldView emailField;

    public FragmentForgotPasswordBinding(FrameLayout rootView, FrameLayout flAppBar, AppCompatImageView ivBack, View toolbarDivider, NestedScrollView svForm, EmailFieldView fieldEmail, MaterialButton btnResetPassword, MaterialButton btnContactUs, ProgressBar progressBar) {
        this.rootView = rootView;
        this.flAppBar = flAppBar;
        this.ivBack = ivBack;
        this.toolbarDivider = toolbarDivider;
        this.svForm = svForm;
        this.fieldEmail = fieldEmail;
        this.btnResetPassword = btnResetPassword;
        this.btnContactUs = btnContactUs;
        this.progressBar = progressBar;
        // This is not a second lookup: emailField and fieldEmail hold the very same EmailFieldView
        // object, so a change made through either name shows on the one view.
        this.emailField = fieldEmail;
    }

    /**
     * Returns FrameLayout, narrower than the View that ViewBinding declares, so callers holding
     * this class can use FrameLayout methods without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view; the attach is done by hand below. parent may be
        // null only when attachToParent is false, because addView is called on it otherwise.
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; the first one missing ends with a NullPointerException naming it.
     */
    public static FragmentForgotPasswordBinding bind(View root) {
        // id is declared outside the labeled block so its last value survives a break. Each step
        // stores the id before looking it up, so after break missingId it holds the first id not
        // found. Example: if flAppBar, ivBack, toolbarDivider and svForm are found but fieldEmail
        // is not, id is R.id.fieldEmail, and the views after it are never looked up.
        int id;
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
            id = R.id.toolbarDivider;
            View toolbarDivider = root.findViewById(id);
            if (toolbarDivider == null) {
                break missingId;
            }
            id = R.id.svForm;
            NestedScrollView svForm = root.findViewById(id);
            if (svForm == null) {
                break missingId;
            }
            id = R.id.fieldEmail;
            EmailFieldView fieldEmail = root.findViewById(id);
            if (fieldEmail == null) {
                break missingId;
            }
            id = R.id.btnResetPassword;
            MaterialButton btnResetPassword = root.findViewById(id);
            if (btnResetPassword == null) {
                break missingId;
            }
            id = R.id.btnContactUs;
            MaterialButton btnContactUs = root.findViewById(id);
            if (btnContactUs == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            return new FragmentForgotPasswordBinding((FrameLayout) root, flAppBar, ivBack, toolbarDivider, svForm, fieldEmail, btnResetPassword, btnContactUs, progressBar);
        }
        // getResourceName turns the int id back into its full package:type/entry name, so the
        // message is readable rather than a bare number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
