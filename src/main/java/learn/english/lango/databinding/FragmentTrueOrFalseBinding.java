/*
 * Holds the root ConstraintLayout of fragment_true_or_false with a title, a task text, and a True
 * and a False button. Both inflate overloads reach bind. bind resolves each child through the
 * generic helper find, which throws at the first missing id. The views are then stored in final
 * fields for callers to read.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_true_or_false: the views its callers read, looked up by id.
 */
public final class FragmentTrueOrFalseBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvTask;
    public final MaterialButton btnTrue;
    public final MaterialButton btnFalse;

    public FragmentTrueOrFalseBinding(ConstraintLayout rootView, AppCompatTextView tvTitle, AppCompatTextView tvTask, MaterialButton btnTrue, MaterialButton btnFalse) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTask = tvTask;
        this.btnTrue = btnTrue;
        this.btnFalse = btnFalse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTrueOrFalseBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is created without parent layout params,
        // and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    public static FragmentTrueOrFalseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_true_or_false, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentTrueOrFalseBinding bind(View root) {
        // The lookups run in this order, so the exception reports the first missing view in this
        // sequence.
        AppCompatTextView tvTitle = find(root, R.id.tvTitle);
        AppCompatTextView tvTask = find(root, R.id.tvTask);
        MaterialButton btnTrue = find(root, R.id.btnTrue);
        MaterialButton btnFalse = find(root, R.id.btnFalse);
        return new FragmentTrueOrFalseBinding((ConstraintLayout) root, tvTitle, tvTask, btnTrue, btnFalse);
    }

    /**
     * Because T is erased, the cast in find checks nothing at run time. A view of the wrong type
     * fails with ClassCastException at the assignment in bind, not inside find.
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
