/*
 * Holds typed references to the views of the lesson summary layout: close and image icons, a
 * subtitle, a word list, a bottom frame with an add-to-vocabulary button, two further views, and a
 * progress bar. inflate builds the tree and passes it to bind. bind resolves each view by id
 * through find in declaration order and then builds the binding. An absent id stops bind with a
 * NullPointerException naming that resource, so it never returns a partial binding.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_lesson_summary: the views its callers read, looked up by id.
 */
public final class FragmentLessonSummaryBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind, so the layout's top element must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivImage;
    public final MaterialTextView tvSubtitle;
    public final RecyclerView rvWords;
    public final FrameLayout flBottom;
    public final MaterialButton btnAddToVocab;
    public final View secretToolbar;
    public final FrameLayout collapsingLayout;
    public final ProgressBar pb;

    public FragmentLessonSummaryBinding(ConstraintLayout rootView, AppCompatImageView ivClose, AppCompatImageView ivImage, MaterialTextView tvSubtitle, RecyclerView rvWords, FrameLayout flBottom, MaterialButton btnAddToVocab, View secretToolbar, FrameLayout collapsingLayout, ProgressBar pb) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.rvWords = rvWords;
        this.flBottom = flBottom;
        this.btnAddToVocab = btnAddToVocab;
        this.secretToolbar = secretToolbar;
        this.collapsingLayout = collapsingLayout;
        this.pb = pb;
    }

    /**
     * Returns ConstraintLayout instead of View, so callers holding this class get the concrete
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, leaving placement and layout params to the
     * caller.
     */
    public static FragmentLessonSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLessonSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attaching is done by hand below
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_lesson_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLessonSummaryBinding bind(View root) {
        // Lookups run in this order and stop at the first failure. Example: if rvWords is absent,
        // ivClose, ivImage and tvSubtitle are found first, the error names rvWords, and
        // btnAddToVocab onward are never searched.
        AppCompatImageView ivClose = find(root, R.id.ivClose);
        AppCompatImageView ivImage = find(root, R.id.ivImage);
        MaterialTextView tvSubtitle = find(root, R.id.tvSubtitle);
        RecyclerView rvWords = find(root, R.id.rvWords);
        FrameLayout flBottom = find(root, R.id.flBottom);
        MaterialButton btnAddToVocab = find(root, R.id.btnAddToVocab);
        View secretToolbar = find(root, R.id.secretToolbar);
        FrameLayout collapsingLayout = find(root, R.id.collapsingLayout);
        ProgressBar pb = find(root, R.id.pb);
        // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout still
        // fails here with a ClassCastException.
        return new FragmentLessonSummaryBinding((ConstraintLayout) root, ivClose, ivImage, tvSubtitle, rvWords, flBottom, btnAddToVocab, secretToolbar, collapsingLayout, pb);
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
