/*
 * Gives typed access to the six views of a product card whose layout is merged straight into a
 * parent rather than inflated under its own root. inflate attaches the layout to the given parent
 * and hands that same parent to bind. bind looks up each child through require and passes the
 * results to the constructor, so a binding either holds every view or is never built.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_product_v2, a merge layout inflated into ProductViewV2;
 * the parent is the root.
 */
public final class ViewProductV2Binding implements ViewBinding {
    /**
     * The view bind was given; after inflate it is the parent that the layout's views were merged
     * into.
     */
    private final View rootView;

    public final AppCompatTextView tvProductPeriod;
    public final AppCompatTextView tvPerPeriod;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvOldPrice;
    public final AppCompatTextView tvPopularOffer;
    public final View selectionIndicator;

    public ViewProductV2Binding(View rootView, AppCompatTextView tvProductPeriod, AppCompatTextView tvPerPeriod, AppCompatTextView tvPrice, AppCompatTextView tvOldPrice, AppCompatTextView tvPopularOffer, View selectionIndicator) {
        this.rootView = rootView;
        this.tvProductPeriod = tvProductPeriod;
        this.tvPerPeriod = tvPerPeriod;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvPopularOffer = tvPopularOffer;
        this.selectionIndicator = selectionIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProductV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout needs because it has
        // no root element of its own; the null check above rejects a missing parent before this
        // call.
        inflater.inflate(R.layout.view_product_v2, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ViewProductV2Binding bind(View rootView) {
        // Java evaluates the arguments left to right, so the ids are checked in this order and the
        // first absent one in the list is the one reported.
        return new ViewProductV2Binding(rootView,
                require(rootView, R.id.tvProductPeriod),
                require(rootView, R.id.tvPerPeriod),
                require(rootView, R.id.tvPrice),
                require(rootView, R.id.tvOldPrice),
                require(rootView, R.id.tvPopularOffer),
                require(rootView, R.id.selectionIndicator));
    }

    /**
     * T is inferred from the constructor parameter each call fills; findViewById searches rootView
     * and its descendants, and getResourceName turns the int id into a readable name for the
     * message.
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
