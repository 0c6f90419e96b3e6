/*
 * Wraps the empty-state view: a container, title, subtitle, action button and progress bar. bind
 * looks the five ids up in the order clEmpty, tvEmptyTitle, tvEmptySubtitle, btnEmptyStateAction,
 * pb, and either builds a binding holding all of them or throws a NullPointerException naming the
 * first one absent, so no field of a built binding is null.
 */
package app.core.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_empty, whose children are merged into the custom view that inflates it.
 */
public final class ViewEmptyBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final AppCompatTextView tvEmptyTitle;

    @NonNull
    public final AppCompatTextView tvEmptySubtitle;

    @NonNull
    public final MaterialButton btnEmptyStateAction;

    @NonNull
    public final ProgressBar pb;

    private ViewEmptyBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clEmpty, @NonNull AppCompatTextView tvEmptyTitle, @NonNull AppCompatTextView tvEmptySubtitle, @NonNull MaterialButton btnEmptyStateAction, @NonNull ProgressBar pb) {
        this.rootView = rootView;
        this.clEmpty = clEmpty;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.btnEmptyStateAction = btnEmptyStateAction;
        this.pb = pb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id still set to that lookup, so later
        // lookups are skipped: if tvEmptySubtitle is missing, btnEmptyStateAction and pb are never
        // searched for.
        missingId: {
            id = R.id.clEmpty;
            ConstraintLayout clEmpty = rootView.findViewById(id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            AppCompatTextView tvEmptyTitle = rootView.findViewById(id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptySubtitle;
            AppCompatTextView tvEmptySubtitle = rootView.findViewById(id);
            if (tvEmptySubtitle == null) {
                break missingId;
            }

            id = R.id.btnEmptyStateAction;
            MaterialButton btnEmptyStateAction = rootView.findViewById(id);
            if (btnEmptyStateAction == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; findViewById searches the whole subtree,
            // so the views need not be direct children of the root.
            return new ViewEmptyBinding((FrameLayout) rootView, clEmpty, tvEmptyTitle, tvEmptySubtitle, btnEmptyStateAction, pb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
