/*
 * Wraps an apply button, an options RecyclerView and a label under a ConstraintLayout root. The
 * constructor also takes a count text view, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListTextBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds tvOptionsLabel; tvCount, the argument before it, is not stored here.
     */
    @NonNull
    public final AppCompatTextView textView;

    public ButtonListTextBinding(
        @NonNull ConstraintLayout root,
        @NonNull Button btnApply,
        @NonNull RecyclerView rvOptions,
        @NonNull AppCompatTextView tvCount,
        @NonNull AppCompatTextView tvOptionsLabel
    )
    {
        this.root = root;
        this.button = btnApply;
        this.recyclerView = rvOptions;
        this.textView = tvOptionsLabel;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
