/*
 * Holds the root ConstraintLayout of fragment_training_welcome and its seven children: a title, an
 * image, two LinearLayout blocks (advice1 and advice2), a Guideline, a sheet and a start button.
 * inflate creates the tree and passes it to bind. bind looks the children up in one order, then
 * hands them to the constructor in a different order. That constructor order must match its
 * parameter list exactly, because several parameters share a type.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_training_welcome.
 */
public final class FragmentTrainingWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivCorgi;
    public final LinearLayout advice1;
    public final LinearLayout advice2;
    /**
     * The field is named sheetGuideline, but its resource id is sheet_guideline, as the lookup in
     * bind shows.
     */
    public final Guideline sheetGuideline;
    public final ConstraintLayout sheet;
    public final MaterialButton btnStartLearning;

    /**
     * The parameters come in alphabetical order, not in field order. advice1 and advice2 are both
     * LinearLayouts, so swapping them would still compile, but would bind each field to the other
     * view.
     */
    public FragmentTrainingWelcomeBinding(ConstraintLayout rootView, LinearLayout advice1, LinearLayout advice2, MaterialButton btnStartLearning, AppCompatImageView ivCorgi, ConstraintLayout sheet, Guideline sheetGuideline, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivCorgi = ivCorgi;
        this.advice1 = advice1;
        this.advice2 = advice2;
        this.sheetGuideline = sheetGuideline;
        this.sheet = sheet;
        this.btnStartLearning = btnStartLearning;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentTrainingWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params but stays detached; it is attached only when
        // attachToParent is true, and then a null parent would make addView throw.
        View root = inflater.inflate(R.layout.fragment_training_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentTrainingWelcomeBinding bind(View root) {
        // id is updated before each lookup, so a break carries the missing view's id to the throw.
        // If advice2 is absent, for example, the title, image and advice1 have been found, and the
        // message names advice2.
        int id;
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivCorgi;
            AppCompatImageView ivCorgi = root.findViewById(id);
            if (ivCorgi == null) {
                break missingId;
            }

            id = R.id.advice1;
            LinearLayout advice1 = root.findViewById(id);
            if (advice1 == null) {
                break missingId;
            }

            id = R.id.advice2;
            LinearLayout advice2 = root.findViewById(id);
            if (advice2 == null) {
                break missingId;
            }

            id = R.id.sheet_guideline;
            Guideline sheetGuideline = root.findViewById(id);
            if (sheetGuideline == null) {
                break missingId;
            }

            id = R.id.sheet;
            ConstraintLayout sheet = root.findViewById(id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.btnStartLearning;
            MaterialButton btnStartLearning = root.findViewById(id);
            if (btnStartLearning == null) {
                break missingId;
            }

            // The arguments follow the constructor's alphabetical parameter order, not the order
            // of the lookups above. The root must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new FragmentTrainingWelcomeBinding((ConstraintLayout) root, advice1, advice2, btnStartLearning, ivCorgi, sheet, sheetGuideline, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
