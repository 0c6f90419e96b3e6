/*
 * Gives typed access to one language-aspect card. bind finds four views by id, checks each in turn
 * and throws before anything is built, then passes them with the cast root to a private
 * constructor. inflate creates the card detached against parent, attaches it only when
 * attachToParent is true, and then binds it. A built binding therefore always holds every view.
 */
package learn.english.lango.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_language_aspect: a card with the aspect's picture, title and an on/off toggle.
 */
public final class ItemListLanguageAspectBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; getRoot exposes it already typed as CardView.
     */
    private final CardView rootView;

    /**
     * View.findViewById also matches the root itself, so this may be the same object as rootView
     * when the card carries the cvBackground id.
     */
    public final CardView cvBackground;
    public final SwitchCompat toggle;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivImage;

    private ItemListLanguageAspectBinding(CardView rootView, CardView cvBackground, SwitchCompat toggle, AppCompatTextView tvTitle, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.toggle = toggle;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemListLanguageAspectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build matching LayoutParams; false keeps the card detached
        // until the addView below.
        View root = inflater.inflate(R.layout.item_list_language_aspect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemListLanguageAspectBinding bind(View rootView) {
        CardView cvBackground = rootView.findViewById(R.id.cvBackground);
        // The message uses a fixed name rather than a looked-up resource name, and checks stop at
        // the first absent view in this order.
        if (cvBackground == null) throw new NullPointerException("Missing required view with ID: cvBackground");
        SwitchCompat toggle = rootView.findViewById(R.id.toggle);
        if (toggle == null) throw new NullPointerException("Missing required view with ID: toggle");
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        AppCompatImageView ivImage = rootView.findViewById(R.id.ivImage);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: ivImage");
        // The cast runs only after all four lookups succeed, so a root that is not a CardView with
        // all its views fails here with ClassCastException.
        return new ItemListLanguageAspectBinding((CardView) rootView, cvBackground, toggle, tvTitle, ivImage);
    }
}
