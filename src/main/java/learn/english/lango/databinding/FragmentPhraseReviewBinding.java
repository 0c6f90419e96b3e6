/*
 * Holds the phrase-review screen's four views under a ConstraintLayout root. Both inflate
 * overloads build the layout and pass its top view to bind. bind fetches each view through find,
 * which throws on the first missing id. As a result, a binding returned from bind always has every
 * field non-null. The public constructor does no checks, so holders built directly carry whatever
 * they were given.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_phrase_review: the views its callers read, looked up by id.
 */
public final class FragmentPhraseReviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clPhraseReviewRoot;
    public final CardStackView cardsPhrases;
    public final AppCompatTextView tvPhraseDescription;
    public final MaterialButton btnContinue;

    public FragmentPhraseReviewBinding(ConstraintLayout rootView, ConstraintLayout clPhraseReviewRoot, CardStackView cardsPhrases, AppCompatTextView tvPhraseDescription, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.clPhraseReviewRoot = clPhraseReviewRoot;
        this.cardsPhrases = cardsPhrases;
        this.tvPhraseDescription = tvPhraseDescription;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and stays detached.
     * Callers attach it themselves, for example by returning it from onCreateView.
     */
    public static FragmentPhraseReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhraseReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attach keeps the inflated top view as the value handed to bind. With
        // true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_phrase_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentPhraseReviewBinding bind(View root) {
        // The order sets which missing view is reported. If both cardsPhrases and btnContinue were
        // absent, only cardsPhrases would be named.
        ConstraintLayout clPhraseReviewRoot = find(root, R.id.clPhraseReviewRoot);
        CardStackView cardsPhrases = find(root, R.id.cardsPhrases);
        AppCompatTextView tvPhraseDescription = find(root, R.id.tvPhraseDescription);
        MaterialButton btnContinue = find(root, R.id.btnContinue);
        // The root itself is never looked up, so this cast is the only check of its class.
        return new FragmentPhraseReviewBinding((ConstraintLayout) root, clPhraseReviewRoot, cardsPhrases, tvPhraseDescription, btnContinue);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
