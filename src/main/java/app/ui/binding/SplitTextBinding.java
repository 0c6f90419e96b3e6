/*
 * Holds a text view and a divider under a root View and exposes each under two names: tvText is
 * the same object as textView, and viewLine is the same as divider.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SplitTextBinding implements ViewBinding
{
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * divider comes from the lineConnectorTop argument.
     */
    @NonNull
    public final View divider;

    /** The text and the divider under the names the gap view reads. */
    @NonNull
    public final AppCompatTextView tvText;

    @NonNull
    public final View viewLine;

    public SplitTextBinding(
            @NonNull View root,
            @NonNull AppCompatTextView textView,
            @Nullable View lineConnectorTop
    )
    {
        this.root = root;
        this.textView = textView;
        // Both divider fields receive lineConnectorTop, so they always refer to the same view, or
        // are both null if null was passed.
        this.divider = lineConnectorTop;
        this.tvText = textView;
        this.viewLine = lineConnectorTop;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }
}
