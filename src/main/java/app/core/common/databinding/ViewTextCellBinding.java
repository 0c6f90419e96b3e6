/*
 * Holds typed references to a text cell's background view and text view, found once under a
 * FrameLayout root; bind is the only way to build it, since the constructor is private.
 */
package app.core.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_text_cell, whose children are merged into the custom view that inflates it.
 */
public final class ViewTextCellBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final AppCompatTextView tvText;

    private ViewTextCellBinding(@NonNull FrameLayout rootView, @NonNull View viewBackground,
            @NonNull AppCompatTextView tvText) {
        this.rootView = rootView;
        this.viewBackground = viewBackground;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextCellBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so when a lookup breaks out of the labelled
        // block the message names that view; views are tried in order, viewBackground then tvText.
        int id;
        missingId: {
            id = R.id.viewBackground;
            View viewBackground = rootView.findViewById(id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.tvText;
            AppCompatTextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException rather than with
            // the NullPointerException below.
            return new ViewTextCellBinding((FrameLayout) rootView, viewBackground, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
