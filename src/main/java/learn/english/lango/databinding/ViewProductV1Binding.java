/*
 * Binds view_product_v1, a merge layout inflated straight into a parent, which then serves as the
 * binding's root. The binding exposes a content container, a divider image and seven text views
 * that show price, period, offer and trial details. inflate attaches the layout and then calls
 * bind on the parent. bind resolves all nine children through require, which throws at the first
 * missing id.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_product_v1, a merge layout inflated into ProductViewV1;
 * the parent is the root.
 */
public final class ViewProductV1Binding implements ViewBinding {
    private final View rootView;

    public final ConstraintLayout clContent;
    public final AppCompatImageView ivDivider;
    public final AppCompatTextView tvBillingPeriod;
    public final AppCompatTextView tvOldPrice;
    public final AppCompatTextView tvPerPeriod;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvProductPeriod;
    public final AppCompatTextView tvSpecialOffer;
    public final AppCompatTextView tvTrialDescription;

    public ViewProductV1Binding(View rootView, ConstraintLayout clContent, AppCompatImageView ivDivider, AppCompatTextView tvBillingPeriod, AppCompatTextView tvOldPrice, AppCompatTextView tvPerPeriod, AppCompatTextView tvPrice, AppCompatTextView tvProductPeriod, AppCompatTextView tvSpecialOffer, AppCompatTextView tvTrialDescription) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivDivider = ivDivider;
        this.tvBillingPeriod = tvBillingPeriod;
        this.tvOldPrice = tvOldPrice;
        this.tvPerPeriod = tvPerPeriod;
        this.tvPrice = tvPrice;
        this.tvProductPeriod = tvProductPeriod;
        this.tvSpecialOffer = tvSpecialOffer;
        this.tvTrialDescription = tvTrialDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProductV1Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated into a real parent, so a null parent is rejected
        // here, before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children directly to parent, which is why
        // bind is then given the parent.
        inflater.inflate(R.layout.view_product_v1, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ViewProductV1Binding bind(View rootView) {
        // Java evaluates arguments left to right, so the lookups run in the listed order and the
        // exception names the first missing view in that order. Each require infers its return
        // type from the matching constructor parameter.
        return new ViewProductV1Binding(rootView,
                require(rootView, R.id.clContent),
                require(rootView, R.id.ivDivider),
                require(rootView, R.id.tvBillingPeriod),
                require(rootView, R.id.tvOldPrice),
                require(rootView, R.id.tvPerPeriod),
                require(rootView, R.id.tvPrice),
                require(rootView, R.id.tvProductPeriod),
                require(rootView, R.id.tvSpecialOffer),
                require(rootView, R.id.tvTrialDescription));
    }

    /**
     * findViewById is generic, so the assignment to T is unchecked. A view of the wrong type fails
     * with ClassCastException in bind, where the result meets its concrete parameter type.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
