/*
 * Gives typed references to the explore-new-words screen: an inner ConstraintLayout, two remember
 * texts, a CardStackView, a word example text and a start-training button. inflate builds the tree
 * and passes it to bind. bind checks six ids in a fixed order inside a labeled block and, on the
 * first absent one, breaks out to a single throw that names it. On success, the root, cast to
 * ConstraintLayout, is stored beside the six children.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_explore_new_words.
 */
public final class FragmentExploreNewWordsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by id, distinct from rootView, which is the inflated root.
     */
    public final ConstraintLayout clExploreRoot;
    public final AppCompatTextView tvRememberTitle;
    public final AppCompatTextView tvRememberValue;
    public final CardStackView cardStackView;
    public final AppCompatTextView tvWordExample;
    public final MaterialButton btnStartTraining;

    public FragmentExploreNewWordsBinding(ConstraintLayout rootView, ConstraintLayout clExploreRoot, AppCompatTextView tvRememberTitle, AppCompatTextView tvRememberValue, CardStackView cardStackView, AppCompatTextView tvWordExample, MaterialButton btnStartTraining) {
        this.rootView = rootView;
        this.clExploreRoot = clExploreRoot;
        this.tvRememberTitle = tvRememberTitle;
        this.tvRememberValue = tvRememberValue;
        this.cardStackView = cardStackView;
        this.tvWordExample = tvWordExample;
        this.btnStartTraining = btnStartTraining;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentExploreNewWordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when a parent is given; the parent then only shapes the layout
        // params.
        View root = inflater.inflate(R.layout.fragment_explore_new_words, parent, false);
        // Attaching needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentExploreNewWordsBinding bind(View root) {
        // Tracks the id of the current lookup so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.clExploreRoot;
            // No explicit cast: findViewById is generic and takes its type from the variable, so a
            // wrongly typed view still throws ClassCastException here.
            ConstraintLayout clExploreRoot = root.findViewById(id);
            if (clExploreRoot == null) {
                break missingId;
            }

            id = R.id.tvRememberTitle;
            AppCompatTextView tvRememberTitle = root.findViewById(id);
            if (tvRememberTitle == null) {
                break missingId;
            }

            id = R.id.tvRememberValue;
            AppCompatTextView tvRememberValue = root.findViewById(id);
            if (tvRememberValue == null) {
                break missingId;
            }

            id = R.id.cardStackView;
            CardStackView cardStackView = root.findViewById(id);
            if (cardStackView == null) {
                break missingId;
            }

            id = R.id.tvWordExample;
            AppCompatTextView tvWordExample = root.findViewById(id);
            if (tvWordExample == null) {
                break missingId;
            }

            id = R.id.btnStartTraining;
            MaterialButton btnStartTraining = root.findViewById(id);
            if (btnStartTraining == null) {
                break missingId;
            }

            // All six lookups have succeeded; a root of any class other than ConstraintLayout
            // still fails at this cast.
            return new FragmentExploreNewWordsBinding((ConstraintLayout) root, clExploreRoot, tvRememberTitle, tvRememberValue, cardStackView, tvWordExample, btnStartTraining);
        }
        // Reached only through a break; e.g. with cardStackView absent, id is R.id.cardStackView
        // and the message names that resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
