/*
 * Binds a back arrow, a title, a RecyclerView of options, a top divider and a FrameLayout named
 * viewProgress under a ConstraintLayout. The static bind looks up all five views by id and builds
 * the binding only when every one is found; otherwise it throws NullPointerException naming the
 * first missing id. The constructor stores its arguments without checks, so code that calls it
 * directly must pass the views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

public final class ListToolbarBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivArrowBack;

    @NonNull
    public final RecyclerView rvOptions;

    /**
     * Marked nullable here, but bind never passes null because it requires top_divider to exist.
     */
    @Nullable
    public final View topDivider;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final FrameLayout viewProgress;

    public ListToolbarBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatImageView ivArrowBack,
        @NonNull RecyclerView rvOptions,
        @Nullable View topDivider,
        @NonNull AppCompatTextView tvTitle,
        @NonNull FrameLayout viewProgress
    )
    {
        this.root = root;
        this.ivArrowBack = ivArrowBack;
        this.rvOptions = rvOptions;
        this.topDivider = topDivider;
        this.tvTitle = tvTitle;
        this.viewProgress = viewProgress;
    }

    /**
     * Checks ids in a fixed order (ivArrowBack, rvOptions, top_divider, tvTitle, viewProgress),
     * and each lookup runs only after the previous one succeeds.
     */
    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView)
    {
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.ivArrowBack;
        AppCompatImageView ivArrowBack = rootView.findViewById(R.id.ivArrowBack);
        if (ivArrowBack != null)
        {
            // missingId is updated before each lookup, so when a lookup fails it already names
            // that id. For example, if ivArrowBack is found and rvOptions is absent, control falls
            // through with missingId equal to R.id.rvOptions.
            missingId = R.id.rvOptions;
            RecyclerView rvOptions = rootView.findViewById(R.id.rvOptions);
            if (rvOptions != null)
            {
                missingId = R.id.top_divider;
                View topDivider = rootView.findViewById(R.id.top_divider);
                if (topDivider != null)
                {
                    missingId = R.id.tvTitle;
                    AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
                    if (tvTitle != null)
                    {
                        missingId = R.id.viewProgress;
                        FrameLayout viewProgress = rootView.findViewById(R.id.viewProgress);
                        if (viewProgress != null)
                        {
                            // All five views were found; the cast of the root to ConstraintLayout
                            // throws ClassCastException if the root is another type.
                            return new ListToolbarBinding(
                                    (ConstraintLayout) rootView,
                                    ivArrowBack,
                                    rvOptions,
                                    topDivider,
                                    tvTitle,
                                    viewProgress
                            );
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; in the example above, the message ends with the
        // package-qualified resource name of rvOptions.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
