/*
 * Wraps a FrameLayout and one RecyclerView; the constructor stores both, and getRoot returns the
 * frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding
{
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public FrameListBinding(
        @NonNull FrameLayout root,
        @NonNull RecyclerView recyclerQuestions
    )
    {
        this.root = root;
        // recyclerView holds the recyclerQuestions argument.
        this.recyclerView = recyclerQuestions;
    }

    @NonNull
    @Override
    public View getRoot()
    {
        return root;
    }
}
