/*
 * Wraps the not-enough-words layout so callers get its ConstraintLayout root, description text,
 * sheet and OK button as typed public fields. inflate builds the view tree and passes it to bind,
 * which finds each child by id and stops at the first one missing. The constructor is public, so a
 * caller that already holds the views can also build the binding directly.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_not_enough_words.
 */
public final class FragmentNotEnoughWordsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvDescription;
    public final ConstraintLayout sheet;
    public final MaterialButton btnOk;

    public FragmentNotEnoughWordsBinding(ConstraintLayout rootView, AppCompatTextView tvDescription, ConstraintLayout sheet, MaterialButton btnOk) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.sheet = sheet;
        this.btnOk = btnOk;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attach set to false, so parent's layout params still apply, then adds the root
     * by hand only when attachToParent is true; parent must be non-null in that case.
     */
    public static FragmentNotEnoughWordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_not_enough_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentNotEnoughWordsBinding bind(View root) {
        // id keeps the last id tried, so after a break it names the view that was not found; a
        // missing btnOk, for example, leaves id at R.id.btnOk.
        int id;
        missingId: {
            id = R.id.tvDescription;
            AppCompatTextView tvDescription = root.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.sheet;
            ConstraintLayout sheet = root.findViewById(id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.btnOk;
            MaterialButton btnOk = root.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException, not the missing-view message.
            return new FragmentNotEnoughWordsBinding((ConstraintLayout) root, tvDescription, sheet, btnOk);
        }
        // getResourceName gives the full package:type/entry form of the id, not just the entry
        // name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
