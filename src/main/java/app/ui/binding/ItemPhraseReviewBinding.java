/*
 * Inflates or wraps the phrase-review card and keeps its MaterialCardView root along with the
 * phrase image, the phrase text, its translation and a speech image view. Both inflate overloads
 * funnel into bind. bind calls find once for each id. find throws at the first id it cannot find,
 * naming the resource, so a binding either has all four views or is never made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_phrase_review: the views its callers read, looked up by id.
 */
public final class ItemPhraseReviewBinding implements ViewBinding {
    /**
     * The field is public as well as returned by getRoot, so callers can use either.
     */
    public final MaterialCardView rootView;

    public final AppCompatImageView ivPhraseImage;
    public final AppCompatTextView tvPhrase;
    public final AppCompatTextView tvPhraseTranslation;
    public final AppCompatImageView btnSpeech;

    public ItemPhraseReviewBinding(MaterialCardView rootView, AppCompatImageView ivPhraseImage, AppCompatTextView tvPhrase, AppCompatTextView tvPhraseTranslation, AppCompatImageView btnSpeech) {
        this.rootView = rootView;
        this.ivPhraseImage = ivPhraseImage;
        this.tvPhrase = tvPhrase;
        this.tvPhraseTranslation = tvPhraseTranslation;
        this.btnSpeech = btnSpeech;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemPhraseReviewBinding inflate(LayoutInflater inflater) {
        // This overload has no parent, so the root's layout_ attributes go unused until the card
        // is added to a container.
        return inflate(inflater, null, false);
    }

    public static ItemPhraseReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the card and not the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.item_phrase_review, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ItemPhraseReviewBinding bind(View root) {
        AppCompatImageView ivPhraseImage = find(root, R.id.ivPhraseImage);
        AppCompatTextView tvPhrase = find(root, R.id.tvPhrase);
        AppCompatTextView tvPhraseTranslation = find(root, R.id.tvPhraseTranslation);
        AppCompatImageView btnSpeech = find(root, R.id.btnSpeech);
        // The cast to MaterialCardView fails if the layout's top element is some other type.
        return new ItemPhraseReviewBinding((MaterialCardView) root, ivPhraseImage, tvPhrase, tvPhraseTranslation, btnSpeech);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because T is erased, so a wrong view type throws
        // ClassCastException at the assignment in bind, not here.
        return (T) view;
    }
}
