/*
 * Holds the story screen's views under a ConstraintLayout root: the story list, quiz options with
 * title and progress bar, and a nested ViewEndOfStoryBinding. Both inflate overloads build the
 * layout and hand its top view to bind. bind fetches each view through find, which throws
 * NullPointerException on the first missing id. It then wraps the end-of-story container in its
 * own binding before constructing this one.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_story: the views its callers read, looked up by id.
 */
public final class FragmentStoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView storyRecycler;
    public final LinearLayout quizOptions;
    public final AppCompatTextView quizOptionsTitle;
    public final ProgressBar quizProgressBar;
    /**
     * A sub-binding rather than a view; its inner views are reached through its fields.
     */
    public final ViewEndOfStoryBinding endOfStoryView;
    /** The end-of-story view under the name the confetti runnable reads. */
    public final ViewEndOfStoryBinding konfettiButton;

    /**
     * Takes the end-of-story binding once and stores it under both field names.
     */
    public FragmentStoryBinding(ConstraintLayout rootView, RecyclerView storyRecycler, LinearLayout quizOptions, AppCompatTextView quizOptionsTitle, ProgressBar quizProgressBar, ViewEndOfStoryBinding endOfStoryView) {
        this.rootView = rootView;
        this.storyRecycler = storyRecycler;
        this.quizOptions = quizOptions;
        this.quizOptionsTitle = quizOptionsTitle;
        this.quizProgressBar = quizProgressBar;
        this.endOfStoryView = endOfStoryView;
        // Points to the same object as endOfStoryView, so code reading either name sees one
        // sub-binding.
        this.konfettiButton = endOfStoryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the caller places the returned root.
     */
    public static FragmentStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here, bind receives the inflated layout's own top view rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_story, parent, false);
        // True requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentStoryBinding bind(View root) {
        RecyclerView storyRecycler = find(root, R.id.storyRecycler);
        LinearLayout quizOptions = find(root, R.id.quizOptions);
        AppCompatTextView quizOptionsTitle = find(root, R.id.quizOptionsTitle);
        ProgressBar quizProgressBar = find(root, R.id.quizProgressBar);
        // find only checks that the endOfStoryView container exists. The views inside it are
        // resolved by ViewEndOfStoryBinding.bind, which runs after the four lookups above have
        // succeeded.
        ViewEndOfStoryBinding endOfStoryView = ViewEndOfStoryBinding.bind(find(root, R.id.endOfStoryView));
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FragmentStoryBinding((ConstraintLayout) root, storyRecycler, quizOptions, quizOptionsTitle, quizProgressBar, endOfStoryView);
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
