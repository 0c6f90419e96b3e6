/*
 * Gives typed access to one featured library item: a CardView root with cover, premium and
 * bookmark images and a title. inflate creates the card detached against parent and adds it only
 * when attachToParent is true. bind casts the root, and the constructor finds each child by id
 * without checking, so an id absent from the layout yields a null field.
 */
package learn.english.lango.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_featured_item_v2. */
public final class ItemLibraryFeaturedItemV2Binding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivPremium;
    public final AppCompatImageView ivBookmark;
    public final AppCompatTextView tvContentTitle;

    private ItemLibraryFeaturedItemV2Binding(CardView rootView) {
        this.rootView = rootView;
        this.ivCover = rootView.findViewById(R.id.ivCover);
        this.ivPremium = rootView.findViewById(R.id.ivPremium);
        this.ivBookmark = rootView.findViewById(R.id.ivBookmark);
        this.tvContentTitle = rootView.findViewById(R.id.tvContentTitle);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemLibraryFeaturedItemV2Binding inflate(LayoutInflater inflater) {
        // Inflated with no parent, the card's layout attributes produce no LayoutParams until a
        // parent supplies them.
        return inflate(inflater, null, false);
    }

    public static ItemLibraryFeaturedItemV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the card gets LayoutParams matching
        // parent's type; the addView below attaches it only on request.
        View root = inflater.inflate(R.layout.item_library_featured_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryFeaturedItemV2Binding bind(View root) {
        // Anything other than a CardView fails here with ClassCastException.
        return new ItemLibraryFeaturedItemV2Binding((CardView) root);
    }
}
