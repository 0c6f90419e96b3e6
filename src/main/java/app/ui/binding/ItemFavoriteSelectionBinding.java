/*
 * Binds the favourite selection card. inflate creates item_favorite_selection, and bind resolves
 * its three views. The card root is kept private behind getRoot, which returns it typed as
 * CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_favorite_selection: a card with the favourite's picture and title.
 */
public final class ItemFavoriteSelectionBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cvBackground;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivImage;

    /**
     * Private, so instances come only from bind, once every view has been found.
     */
    private ItemFavoriteSelectionBinding(CardView rootView, CardView cvBackground, AppCompatTextView tvTitle, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemFavoriteSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favorite_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemFavoriteSelectionBinding bind(View rootView) {
        // findViewById also matches the view it is called on, so cvBackground is the root card
        // itself when the root carries that id.
        CardView cvBackground = rootView.findViewById(R.id.cvBackground);
        // The message names the id as written here rather than asking the resources for its name.
        if (cvBackground == null) throw new NullPointerException("Missing required view with ID: cvBackground");
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        AppCompatImageView ivImage = rootView.findViewById(R.id.ivImage);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: ivImage");
        // Throws ClassCastException when the inflated root is not a CardView.
        return new ItemFavoriteSelectionBinding((CardView) rootView, cvBackground, tvTitle, ivImage);
    }
}
