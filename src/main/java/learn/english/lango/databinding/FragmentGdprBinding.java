/*
 * Gives typed access to the views of the GDPR consent layout: two buttons, three check boxes, an
 * image, an options container, a progress bar and a text view. bind takes a view tree that is
 * already inflated and looks up each child by id in a fixed order. It then hands them all to the
 * constructor, or throws a NullPointerException naming the first id it cannot find. The root must
 * be a ConstraintLayout, because bind casts it to one before building the binding.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_gdpr.
 */
public final class FragmentGdprBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout, though getRoot hands it out only as a View.
     */
    public final ConstraintLayout rootView;

    public final MaterialButton btnAccept;

    public final MaterialButton btnLogin;

    public final MaterialCheckBox cbxPrivacyPolicy;

    public final MaterialCheckBox cbxSubscriptionTerms;

    public final MaterialCheckBox cbxTermsOfUse;

    public final AppCompatImageView ivGdpr;

    public final LinearLayout llPolicyOptions;

    public final ProgressBar pbProgress;

    public final AppCompatTextView tvPolicy;

    public FragmentGdprBinding(ConstraintLayout rootView, MaterialButton btnAccept,
            MaterialButton btnLogin, MaterialCheckBox cbxPrivacyPolicy,
            MaterialCheckBox cbxSubscriptionTerms, MaterialCheckBox cbxTermsOfUse,
            AppCompatImageView ivGdpr, LinearLayout llPolicyOptions, ProgressBar pbProgress,
            AppCompatTextView tvPolicy) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnLogin = btnLogin;
        this.cbxPrivacyPolicy = cbxPrivacyPolicy;
        this.cbxSubscriptionTerms = cbxSubscriptionTerms;
        this.cbxTermsOfUse = cbxTermsOfUse;
        this.ivGdpr = ivGdpr;
        this.llPolicyOptions = llPolicyOptions;
        this.pbProgress = pbProgress;
        this.tvPolicy = tvPolicy;
    }

    /**
     * Declared to return View although the field is a ConstraintLayout; callers needing
     * ConstraintLayout methods read rootView directly or cast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentGdprBinding bind(View root) {
        // id lives outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed. Example: if btnAccept and btnLogin exist but cbxPrivacyPolicy does
        // not, id equals R.id.cbxPrivacyPolicy when control reaches the code after the block. Only
        // that id is reported; cbxSubscriptionTerms and the later views are not checked at all.
        int id;
        missingId: {
            id = R.id.btnAccept;
            // The cast runs before the null check. A null result passes the cast and reaches the
            // check, but a view with this id of another class throws a ClassCastException here
            // instead of the missing-view error.
            MaterialButton btnAccept = (MaterialButton) root.findViewById(id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            MaterialButton btnLogin = (MaterialButton) root.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbxPrivacyPolicy;
            MaterialCheckBox cbxPrivacyPolicy = (MaterialCheckBox) root.findViewById(id);
            if (cbxPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.cbxSubscriptionTerms;
            MaterialCheckBox cbxSubscriptionTerms = (MaterialCheckBox) root.findViewById(id);
            if (cbxSubscriptionTerms == null) {
                break missingId;
            }

            id = R.id.cbxTermsOfUse;
            MaterialCheckBox cbxTermsOfUse = (MaterialCheckBox) root.findViewById(id);
            if (cbxTermsOfUse == null) {
                break missingId;
            }

            id = R.id.ivGdpr;
            AppCompatImageView ivGdpr = (AppCompatImageView) root.findViewById(id);
            if (ivGdpr == null) {
                break missingId;
            }

            id = R.id.llPolicyOptions;
            LinearLayout llPolicyOptions = (LinearLayout) root.findViewById(id);
            if (llPolicyOptions == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            ProgressBar pbProgress = (ProgressBar) root.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            AppCompatTextView tvPolicy = (AppCompatTextView) root.findViewById(id);
            if (tvPolicy == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast of root can still throw a
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new FragmentGdprBinding((ConstraintLayout) root, btnAccept, btnLogin,
                    cbxPrivacyPolicy, cbxSubscriptionTerms, cbxTermsOfUse, ivGdpr, llPolicyOptions,
                    pbProgress, tvPolicy);
        }
        // Runs only after a break, with id set to the failing lookup; getResourceName turns it
        // into its package:type/entry form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
