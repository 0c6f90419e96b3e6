/*
 * Inflates the exercise-word row layout or wraps one that already exists, and keeps its root
 * ConstraintLayout along with a checkbox, a text view and an image view. Each view is found by id
 * once, so callers never search for it again. inflate builds the view tree, adds it to the parent
 * if asked, and passes it to bind. bind then resolves every child through find and stops at the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_exercise_word: the views its callers read, looked up by id.
 */
public final class ItemListExerciseWordBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CheckBox cbWord;
    public final MaterialTextView tvWord;
    public final AppCompatImageView ivAudio;

    public ItemListExerciseWordBinding(ConstraintLayout rootView, CheckBox cbWord, MaterialTextView tvWord, AppCompatImageView ivAudio) {
        this.rootView = rootView;
        this.cbWord = cbWord;
        this.tvWord = tvWord;
        this.ivAudio = ivAudio;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemListExerciseWordBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take no effect until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    public static ItemListExerciseWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the row as the return value; with true the inflater would return the
        // parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_list_exercise_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ItemListExerciseWordBinding bind(View root) {
        CheckBox cbWord = find(root, R.id.cbWord);
        MaterialTextView tvWord = find(root, R.id.tvWord);
        AppCompatImageView ivAudio = find(root, R.id.ivAudio);
        // The cast only works if the layout's top element is a ConstraintLayout; any other root
        // type throws ClassCastException here.
        return new ItemListExerciseWordBinding((ConstraintLayout) root, cbWord, tvWord, ivAudio);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, so the message says
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
