/*
 * Holds the sentence-builder exercise's five views under a ConstraintLayout root: title, sentence,
 * speech button, the SentenceBuilderView and the check button. Both inflate overloads build the
 * layout and pass its top view to bind. bind looks each view up through find and stops with
 * NullPointerException at the first missing id, so every field of a bound instance is non-null.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.huawei.R;
import learn.english.lango.utils.widgets.courses.SentenceBuilderView;

/**
 * Binding for R.layout.fragment_sentence_builder: the views its callers read, looked up by id.
 */
public final class FragmentSentenceBuilderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSentence;
    /**
     * Declared as an image view even though it is named like a button; click handling is attached
     * to it as a plain view.
     */
    public final AppCompatImageView btnSpeech;
    public final SentenceBuilderView sentenceBuilder;
    public final MaterialButton btnCheckAnswer;

    /**
     * Public and unchecked; stores each argument exactly as passed, in parameter order.
     */
    public FragmentSentenceBuilderBinding(ConstraintLayout rootView, AppCompatTextView tvTitle, AppCompatTextView tvSentence, AppCompatImageView btnSpeech, SentenceBuilderView sentenceBuilder, MaterialButton btnCheckAnswer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSentence = tvSentence;
        this.btnSpeech = btnSpeech;
        this.sentenceBuilder = sentenceBuilder;
        this.btnCheckAnswer = btnCheckAnswer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the caller places the returned root itself.
     */
    public static FragmentSentenceBuilderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSentenceBuilderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps bind working on the layout's own top view
        // rather than on the parent.
        View root = inflater.inflate(R.layout.fragment_sentence_builder, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentSentenceBuilderBinding bind(View root) {
        // Lookups run top to bottom, so when several ids are missing, only the earliest in this
        // list is named.
        AppCompatTextView tvTitle = find(root, R.id.tvTitle);
        AppCompatTextView tvSentence = find(root, R.id.tvSentence);
        AppCompatImageView btnSpeech = find(root, R.id.btnSpeech);
        SentenceBuilderView sentenceBuilder = find(root, R.id.sentenceBuilder);
        MaterialButton btnCheckAnswer = find(root, R.id.btnCheckAnswer);
        // All five views exist by this point. The remaining failure is a root that is not a
        // ConstraintLayout, which throws ClassCastException.
        return new FragmentSentenceBuilderBinding((ConstraintLayout) root, tvTitle, tvSentence, btnSpeech, sentenceBuilder, btnCheckAnswer);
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
