/*
 * Holds the root ConstraintLayout of fragment_translation_quiz and five children: a screen title,
 * a word image, a word text, an audio icon and a RecyclerView. inflate creates the layout and
 * delegates to bind. bind resolves each child by id and builds the binding only if all five exist.
 * After construction, the fields never change and are read directly by callers.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_translation_quiz.
 */
public final class FragmentTranslationQuizBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvScreenTitle;
    public final AppCompatImageView ivWord;
    public final AppCompatTextView tvWordTitle;
    public final AppCompatImageView ivAudio;
    public final RecyclerView rvQuiz;

    public FragmentTranslationQuizBinding(ConstraintLayout rootView, AppCompatTextView tvScreenTitle, AppCompatImageView ivWord, AppCompatTextView tvWordTitle, AppCompatImageView ivAudio, RecyclerView rvQuiz) {
        this.rootView = rootView;
        this.tvScreenTitle = tvScreenTitle;
        this.ivWord = ivWord;
        this.tvWordTitle = tvWordTitle;
        this.ivAudio = ivAudio;
        this.rvQuiz = rvQuiz;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentTranslationQuizBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it. The explicit addView that follows needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_translation_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentTranslationQuizBinding bind(View root) {
        // Each break skips the remaining lookups and the return, leaving id at the lookup that
        // failed. If ivAudio is missing, for example, the first three views are found, rvQuiz is
        // never looked up, and the message names ivAudio.
        int id;
        missingId: {
            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = root.findViewById(id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.ivWord;
            AppCompatImageView ivWord = root.findViewById(id);
            if (ivWord == null) {
                break missingId;
            }

            id = R.id.tvWordTitle;
            AppCompatTextView tvWordTitle = root.findViewById(id);
            if (tvWordTitle == null) {
                break missingId;
            }

            id = R.id.ivAudio;
            AppCompatImageView ivAudio = root.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.rvQuiz;
            RecyclerView rvQuiz = root.findViewById(id);
            if (rvQuiz == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FragmentTranslationQuizBinding((ConstraintLayout) root, tvScreenTitle, ivWord, tvWordTitle, ivAudio, rvQuiz);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
