/*
 * Wraps one goal row with an image, a title, a grade value label and a Material Slider. bind finds
 * the four views in that order and returns a binding only when all exist; the first missing one is
 * reported by resource name in a NullPointerException.
 */
package app.core.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.Slider;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_goal_seekbar, whose children are merged into the custom view that inflates it.
 */
public final class ViewGoalSeekbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvGradeValue;

    @NonNull
    public final Slider slider;

    private ViewGoalSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvGradeValue, @NonNull Slider slider) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvGradeValue = tvGradeValue;
        this.slider = slider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGoalSeekbarBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the break it holds the failing view's id; if
        // ivImage and tvTitle are found but tvGradeValue is not, the message names tvGradeValue
        // and slider is never searched for.
        int id;
        missingId: {
            id = R.id.ivImage;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvGradeValue;
            AppCompatTextView tvGradeValue = rootView.findViewById(id);
            if (tvGradeValue == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = rootView.findViewById(id);
            if (slider == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes last, after all four lookups succeed; a different
            // root type fails here with ClassCastException, not the NullPointerException below.
            return new ViewGoalSeekbarBinding((ConstraintLayout) rootView, ivImage, tvTitle, tvGradeValue, slider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
