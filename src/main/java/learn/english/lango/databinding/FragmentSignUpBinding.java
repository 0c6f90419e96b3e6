/*
 * Holds the sign-up screen's eleven views under a FrameLayout root: app bar, back icon, divider,
 * logo, scrolling form, email and password fields, three buttons and a progress bar. inflate
 * builds the layout and passes its top view to bind. bind tries each id in order and throws
 * NullPointerException naming the first one missing. Unlike the sign-in binding, there are no
 * alias fields; every view has exactly one field.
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
import learn.english.lango.utils.widgets.input.PasswordFieldView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_sign_up.
 */
public final class FragmentSignUpBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout flAppBar;
    public final AppCompatImageView ivBack;
    /**
     * Held as a plain View, so bind checks only that it exists.
     */
    public final View toolbarDivider;
    public final AppCompatImageView ivLogo;
    public final NestedScrollView svForm;
    public final EmailFieldView fieldEmail;
    public final PasswordFieldView fieldPassword;
    public final MaterialButton btnSignUp;
    public final MaterialButton btnSkip;
    public final MaterialButton btnLogin;
    public final ProgressBar progressBar;

    /**
     * Public and unchecked; stores the arguments one to one in parameter order.
     */
    public FragmentSignUpBinding(FrameLayout rootView, FrameLayout flAppBar, AppCompatImageView ivBack, View toolbarDivider, AppCompatImageView ivLogo, NestedScrollView svForm, EmailFieldView fieldEmail, PasswordFieldView fieldPassword, MaterialButton btnSignUp, MaterialButton btnSkip, MaterialButton btnLogin, ProgressBar progressBar) {
        this.rootView = rootView;
        this.flAppBar = flAppBar;
        this.ivBack = ivBack;
        this.toolbarDivider = toolbarDivider;
        this.ivLogo = ivLogo;
        this.svForm = svForm;
        this.fieldEmail = fieldEmail;
        this.fieldPassword = fieldPassword;
        this.btnSignUp = btnSignUp;
        this.btnSkip = btnSkip;
        this.btnLogin = btnLogin;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attach keeps the layout's own top view as the value bind receives.
        // Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        // True requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; the first one missing ends with a NullPointerException naming it.
     */
    public static FragmentSignUpBinding bind(View root) {
        // Set just before each lookup, so after a break it still holds the id that came back null.
        int id;
        // Any null lookup breaks out to the throw below; finishing the block means all eleven
        // views were found. Example: if btnSkip is missing, id is R.id.btnSkip at the break, and
        // btnLogin and progressBar are never looked up.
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
            id = R.id.btnSignUp;
            MaterialButton btnSignUp = root.findViewById(id);
            if (btnSignUp == null) {
                break missingId;
            }
            id = R.id.btnSkip;
            MaterialButton btnSkip = root.findViewById(id);
            if (btnSkip == null) {
                break missingId;
            }
            id = R.id.btnLogin;
            MaterialButton btnLogin = root.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = root.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // At this point every view is present. A root that is not a FrameLayout throws
            // ClassCastException from the cast.
            return new FragmentSignUpBinding((FrameLayout) root, flAppBar, ivBack, toolbarDivider, ivLogo, svForm, fieldEmail, fieldPassword, btnSignUp, btnSkip, btnLogin, progressBar);
        }
        // Converts the failing id to its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
