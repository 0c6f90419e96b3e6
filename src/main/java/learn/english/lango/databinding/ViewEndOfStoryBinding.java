/*
 * Holds the root ConstraintLayout of view_end_of_story with an image, a KonfettiView and a
 * continue button. Both inflate overloads create the layout and pass it to bind. bind resolves the
 * three children through find, which throws at the first id the tree lacks. The finished binding
 * keeps the views in final fields.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.huawei.R;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binding for R.layout.view_end_of_story: the views its callers read, looked up by id.
 */
public final class ViewEndOfStoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivCorgi;
    public final KonfettiView konfettiView;
    public final MaterialButton btnContinue;

    public ViewEndOfStoryBinding(ConstraintLayout rootView, AppCompatImageView ivCorgi, KonfettiView konfettiView, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.ivCorgi = ivCorgi;
        this.konfettiView = konfettiView;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewEndOfStoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params and is left detached for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    public static ViewEndOfStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params but is attached only below, and only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_end_of_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ViewEndOfStoryBinding bind(View root) {
        AppCompatImageView ivCorgi = find(root, R.id.ivCorgi);
        KonfettiView konfettiView = find(root, R.id.konfettiView);
        MaterialButton btnContinue = find(root, R.id.btnContinue);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ViewEndOfStoryBinding((ConstraintLayout) root, ivCorgi, konfettiView, btnContinue);
    }

    /**
     * The cast to T is erased, so a wrong view type surfaces as ClassCastException at the
     * assignment in bind.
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
