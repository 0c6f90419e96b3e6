/*
 * Gives typed access to the four views of a compact product card: two period texts, the
 * popular-offer label and the selection indicator, with no price fields. The layout is merged into
 * a parent, and that parent becomes the root. inflate attaches the layout and then calls bind,
 * which fetches each child through require before the constructor runs.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_product_v2b, a merge layout inflated into ProductViewV2B;
 * the parent is the root.
 */
public final class ViewProductV2bBinding implements ViewBinding {
    /**
     * The view passed to bind; after inflate this is the parent that received the merged views.
     */
    private final View rootView;

    public final AppCompatTextView tvProductPeriod;
    public final AppCompatTextView tvPerPeriod;
    public final AppCompatTextView tvPopularOffer;
    public final View selectionIndicator;

    public ViewProductV2bBinding(View rootView, AppCompatTextView tvProductPeriod, AppCompatTextView tvPerPeriod, AppCompatTextView tvPopularOffer, View selectionIndicator) {
        this.rootView = rootView;
        this.tvProductPeriod = tvProductPeriod;
        this.tvPerPeriod = tvPerPeriod;
        this.tvPopularOffer = tvPopularOffer;
        this.selectionIndicator = selectionIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProductV2bBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout can only be inflated with attachment to a real parent, which is why this
        // uses the two-argument form and the null check comes first.
        inflater.inflate(R.layout.view_product_v2b, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    public static ViewProductV2bBinding bind(View rootView) {
        // The lookups run in argument order, so when several ids are absent the exception names
        // tvProductPeriod's first, then the others in list order.
        return new ViewProductV2bBinding(rootView,
                require(rootView, R.id.tvProductPeriod),
                require(rootView, R.id.tvPerPeriod),
                require(rootView, R.id.tvPopularOffer),
                require(rootView, R.id.selectionIndicator));
    }

    /**
     * T takes the type of the constructor parameter being filled; the thrown message carries the
     * full resource name of the missing id.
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
