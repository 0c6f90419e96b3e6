/*
 * Binds the audition exercise layout: a title, two speech icons, a SentenceBuilderView, and skip
 * and check-answer buttons. Each inflate overload ends in bind, and bind routes every id through
 * the private find helper, which throws at the first id the root does not contain. getRoot is
 * narrowed to return ConstraintLayout, so callers get the concrete type without a cast.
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
 * Binding for R.layout.fragment_audition: the views its callers read, looked up by id.
 */
public final class FragmentAuditionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatImageView btnSpeech;
    public final AppCompatImageView btnSpeechSlower;
    public final SentenceBuilderView sentenceBuilder;
    public final MaterialButton btnSkip;
    public final MaterialButton btnCheckAnswer;

    public FragmentAuditionBinding(ConstraintLayout rootView, AppCompatTextView tvTitle, AppCompatImageView btnSpeech, AppCompatImageView btnSpeechSlower, SentenceBuilderView sentenceBuilder, MaterialButton btnSkip, MaterialButton btnCheckAnswer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnSpeech = btnSpeech;
        this.btnSpeechSlower = btnSpeechSlower;
        this.sentenceBuilder = sentenceBuilder;
        this.btnSkip = btnSkip;
        this.btnCheckAnswer = btnCheckAnswer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and the root gets no layout params
     * from a parent.
     */
    public static FragmentAuditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAuditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent only supplies layout params, and the
        // addView call below does the attaching.
        View root = inflater.inflate(R.layout.fragment_audition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentAuditionBinding bind(View root) {
        // Lookups run in this order, so the first absent id in it is the one reported.
        AppCompatTextView tvTitle = find(root, R.id.tvTitle);
        AppCompatImageView btnSpeech = find(root, R.id.btnSpeech);
        AppCompatImageView btnSpeechSlower = find(root, R.id.btnSpeechSlower);
        SentenceBuilderView sentenceBuilder = find(root, R.id.sentenceBuilder);
        MaterialButton btnSkip = find(root, R.id.btnSkip);
        MaterialButton btnCheckAnswer = find(root, R.id.btnCheckAnswer);
        return new FragmentAuditionBinding((ConstraintLayout) root, tvTitle, btnSpeech, btnSpeechSlower, sentenceBuilder, btnSkip, btnCheckAnswer);
    }

    /**
     * The cast to T is unchecked because T is erased; a view of the wrong class therefore fails
     * with ClassCastException at the caller's assignment, not inside find.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // A null lookup means no view with this id exists under root; the message carries its
        // resource name from the root's Resources.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
