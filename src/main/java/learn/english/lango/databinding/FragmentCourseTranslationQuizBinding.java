/*
 * Binds the translation quiz layout: a speech button, an options list inside a ScrollView, a
 * Guideline, a task text, a title and a correct-answer text. bind checks the six required ids
 * through find and then calls the constructor, which itself looks up tvCorrectAnswer from the
 * root. That last view is not checked, so its field is null if the layout has no such id.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_course_translation_quiz: the views its callers read, looked up by id.
 */
public final class FragmentCourseTranslationQuizBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnSpeech;
    public final LinearLayout llOptions;
    /**
     * A Guideline is a ConstraintLayout helper view; it is bound by id like the visible views.
     */
    public final Guideline maxButtonsHeightGuideline;
    public final ScrollView svOptions;
    public final AppCompatTextView tvTask;
    public final AppCompatTextView tvTitle;
    /** Looked up from the root by the constructor, which BindingFactory calls with the other views. */
    public final AppCompatTextView tvCorrectAnswer;

    public FragmentCourseTranslationQuizBinding(ConstraintLayout rootView, MaterialButton btnSpeech, LinearLayout llOptions, Guideline maxButtonsHeightGuideline, ScrollView svOptions, AppCompatTextView tvTask, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnSpeech = btnSpeech;
        this.llOptions = llOptions;
        this.maxButtonsHeightGuideline = maxButtonsHeightGuideline;
        this.svOptions = svOptions;
        this.tvTask = tvTask;
        this.tvTitle = tvTitle;
        // The generic findViewById takes AppCompatTextView as its type from the field, so a view
        // of another class under this id throws ClassCastException.
        this.tvCorrectAnswer = rootView.findViewById(R.id.tvCorrectAnswer);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and false, the root is neither attached nor given parent layout params.
     */
    public static FragmentCourseTranslationQuizBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseTranslationQuizBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; addView below attaches when asked, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_course_translation_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentCourseTranslationQuizBinding bind(View root) {
        // The six lookups all run before construction, so a missing required view throws before
        // tvCorrectAnswer is looked up.
        MaterialButton btnSpeech = find(root, R.id.btnSpeech);
        LinearLayout llOptions = find(root, R.id.llOptions);
        Guideline maxButtonsHeightGuideline = find(root, R.id.maxButtonsHeightGuideline);
        ScrollView svOptions = find(root, R.id.svOptions);
        AppCompatTextView tvTask = find(root, R.id.tvTask);
        AppCompatTextView tvTitle = find(root, R.id.tvTitle);
        // The root must be a ConstraintLayout; the constructor then searches it again for
        // tvCorrectAnswer.
        return new FragmentCourseTranslationQuizBinding((ConstraintLayout) root, btnSpeech, llOptions, maxButtonsHeightGuideline, svOptions, tvTask, tvTitle);
    }

    /**
     * The cast is unchecked because T is erased; the real type check happens at each assignment in
     * bind, where a wrongly typed view throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
