/*
 * Wraps the weekday view, whose FrameLayout root holds one weekday text view. bind requires
 * tvWeekday, throwing a NullPointerException with its resource name if it is absent, and otherwise
 * returns a binding over the cast root.
 */
package app.core.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_day, whose children are merged into the custom view that inflates it.
 */
public final class ViewDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvWeekday;

    private ViewDayBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvWeekday) {
        this.rootView = rootView;
        this.tvWeekday = tvWeekday;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDayBinding bind(@NonNull View rootView) {
        // id is set before the lookup so the error path below the block can name the view that was
        // not found; the break is the only way to reach that throw.
        int id;
        missingId: {
            id = R.id.tvWeekday;
            AppCompatTextView tvWeekday = rootView.findViewById(id);
            if (tvWeekday == null) {
                break missingId;
            }

            return new ViewDayBinding((FrameLayout) rootView, tvWeekday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
