/*
 * Binds the fill-the-gap exercise layout: title and text views, a phrase area and a word-block
 * area (each a ConstraintLayout paired with a Flow helper), a correct-answer text and a
 * check-answer button. Both inflate overloads end in bind, which fetches the eight ids through
 * find in a fixed order. The first absent id throws before the holder is built, so a holder that
 * does get built has every field set.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_fill_the_gap: the views its callers read, looked up by id.
 */
public final class FragmentFillTheGapBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvText;
    public final ConstraintLayout clPhrase;
    /**
     * Flow is a ConstraintLayout virtual-layout helper; it is bound here like any other view, so
     * the layout must give it this id.
     */
    public final Flow flowPhrase;
    public final AppCompatTextView correctAnswerText;
    public final ConstraintLayout clWordBlocks;
    public final Flow flowWordBlocks;
    public final MaterialButton btnCheckAnswer;

    public FragmentFillTheGapBinding(ConstraintLayout rootView, AppCompatTextView tvTitle, AppCompatTextView tvText, ConstraintLayout clPhrase, Flow flowPhrase, AppCompatTextView correctAnswerText, ConstraintLayout clWordBlocks, Flow flowWordBlocks, MaterialButton btnCheckAnswer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.clPhrase = clPhrase;
        this.flowPhrase = flowPhrase;
        this.correctAnswerText = correctAnswerText;
        this.clWordBlocks = clWordBlocks;
        this.flowWordBlocks = flowWordBlocks;
        this.btnCheckAnswer = btnCheckAnswer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with no parent: nothing is attached and no parent layout params
     * apply.
     */
    public static FragmentFillTheGapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFillTheGapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is left to addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fill_the_gap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentFillTheGapBinding bind(View root) {
        // Lookups run top to bottom, so when several ids are absent, only the first in this list
        // is reported.
        AppCompatTextView tvTitle = find(root, R.id.tvTitle);
        AppCompatTextView tvText = find(root, R.id.tvText);
        ConstraintLayout clPhrase = find(root, R.id.clPhrase);
        Flow flowPhrase = find(root, R.id.flowPhrase);
        AppCompatTextView correctAnswerText = find(root, R.id.correctAnswerText);
        ConstraintLayout clWordBlocks = find(root, R.id.clWordBlocks);
        Flow flowWordBlocks = find(root, R.id.flowWordBlocks);
        MaterialButton btnCheckAnswer = find(root, R.id.btnCheckAnswer);
        // The root cast needs a ConstraintLayout and is checked only after every child has been
        // found.
        return new FragmentFillTheGapBinding((ConstraintLayout) root, tvTitle, tvText, clPhrase, flowPhrase, correctAnswerText, clWordBlocks, flowWordBlocks, btnCheckAnswer);
    }

    /**
     * T is erased, so the cast inside is unchecked; a view of the wrong class throws
     * ClassCastException at the assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // A null result means no view with this id exists under root; getResourceName gives the
        // message a readable name.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
