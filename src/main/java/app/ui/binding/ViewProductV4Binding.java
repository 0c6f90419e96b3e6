/*
 * Inflates a merge layout straight into a parent that the caller supplies, then treats that parent
 * as the root for every lookup. It keeps eight text views and a constraint Group that covers the
 * price, the billing period, the monthly prices and the special offer. inflate requires the
 * parent, inflates into it and calls bind on it. bind resolves all eight children through require,
 * in argument order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_product_v4, a merge layout inflated into ProductViewV4;
 * the parent is the root.
 */
public final class ViewProductV4Binding implements ViewBinding {
    /**
     * Holds the parent passed to inflate or the view passed to bind, since a merge layout has no
     * root element of its own.
     */
    private final View rootView;

    public final AppCompatTextView tvBillingPeriodValue;
    public final AppCompatTextView tvBillingPeriod;
    public final AppCompatTextView tvPriceByPeriod;
    public final AppCompatTextView tvPricePeriod;
    public final AppCompatTextView tvMonthlyPrice;
    public final AppCompatTextView tvMonthlyPriceCrossed;
    public final AppCompatTextView tvSpecialOffer;
    /**
     * A ConstraintLayout Group passes its visibility to every view it references, so this shows or
     * hides those views as one unit.
     */
    public final Group groupPriceWithoutDiscount;

    public ViewProductV4Binding(View rootView, AppCompatTextView tvBillingPeriodValue, AppCompatTextView tvBillingPeriod, AppCompatTextView tvPriceByPeriod, AppCompatTextView tvPricePeriod, AppCompatTextView tvMonthlyPrice, AppCompatTextView tvMonthlyPriceCrossed, AppCompatTextView tvSpecialOffer, Group groupPriceWithoutDiscount) {
        this.rootView = rootView;
        this.tvBillingPeriodValue = tvBillingPeriodValue;
        this.tvBillingPeriod = tvBillingPeriod;
        this.tvPriceByPeriod = tvPriceByPeriod;
        this.tvPricePeriod = tvPricePeriod;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPriceCrossed = tvMonthlyPriceCrossed;
        this.tvSpecialOffer = tvSpecialOffer;
        this.groupPriceWithoutDiscount = groupPriceWithoutDiscount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProductV4Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null parent is rejected here
        // before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, which a merge layout requires.
        // Its children become direct children of parent.
        inflater.inflate(R.layout.view_product_v4, parent);
        // The lookups run on parent, because that is where the merged children now live.
        return bind(parent);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ViewProductV4Binding bind(View rootView) {
        // Java evaluates arguments left to right, so if several views are missing, the first one
        // in this list is reported.
        return new ViewProductV4Binding(rootView,
                require(rootView, R.id.tvBillingPeriodValue),
                require(rootView, R.id.tvBillingPeriod),
                require(rootView, R.id.tvPriceByPeriod),
                require(rootView, R.id.tvPricePeriod),
                require(rootView, R.id.tvMonthlyPrice),
                require(rootView, R.id.tvMonthlyPriceCrossed),
                require(rootView, R.id.tvSpecialOffer),
                require(rootView, R.id.groupPriceWithoutDiscount));
    }

    private static <T extends View> T require(View rootView, int id) {
        // findViewById is generic here and infers T from the target, so a wrong widget type throws
        // ClassCastException at the caller.
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the full resource name of the missing id for the message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
