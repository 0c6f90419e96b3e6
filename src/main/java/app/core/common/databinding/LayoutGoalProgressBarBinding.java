/*
 * Wraps the goal progress bar layout, checking at bind time that its two text views, progress and
 * percent, exist. bind looks each id up in turn inside a labelled block; the first missing one
 * breaks out, and the view's resources turn the last tried id into a name for the
 * NullPointerException message.
 */
package app.core.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.layout_goal_progress_bar, whose children are merged into the custom view that inflates it.
 */
public final class LayoutGoalProgressBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvPercent;

    private LayoutGoalProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvPercent) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoalProgressBarBinding bind(@NonNull View rootView) {
        // id always holds the lookup just tried, so after a break it is the missing view's id:
        // with tvProgress found and tvPercent absent, the message names tvPercent.
        int id;
        missingId: {
            id = R.id.tvProgress;
            AppCompatTextView tvProgress = rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            AppCompatTextView tvPercent = rootView.findViewById(id);
            if (tvPercent == null) {
                break missingId;
            }

            return new LayoutGoalProgressBarBinding((ConstraintLayout) rootView, tvProgress, tvPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
