/*
 * Wraps an apply button, a RecyclerView of options and a label inside one ConstraintLayout, which
 * getRoot returns. The constructor sets every field once and the fields are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ButtonListLabelBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds tvOptionsLabel.
     */
    @NonNull
    public final TextView textView;

    public ButtonListLabelBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button btnApply,
            @NonNull RecyclerView rvOptions,
            @NonNull TextView tvOptionsLabel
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
