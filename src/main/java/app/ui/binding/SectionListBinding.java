/*
 * Holds a section list screen under a ConstraintLayout root that getRoot returns. Its parts are an
 * included section held as a KonfettiButtonBinding, a linear box, a title text, a loading progress
 * bar and a recycler list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SectionListBinding implements ViewBinding {
    /**
     * contentSection holds a KonfettiButtonBinding object rather than a View.
     */
    @NonNull
    public final KonfettiButtonBinding contentSection;
    @NonNull
    public final LinearLayout linearBox;
    @NonNull
    public final MaterialTextView titleListText;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView recyclerList;

    /**
     * The Barrier comes second, before the section binding, and the remaining arguments follow the
     * field order.
     */
    public SectionListBinding(@NonNull ConstraintLayout root,
                              @NonNull Barrier barrierTag, @NonNull KonfettiButtonBinding contentSection,
                              @NonNull LinearLayout linearBox, @NonNull MaterialTextView titleListText,
                              @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recyclerList) {
        this.rootLayout = root;
        this.contentSection = contentSection;
        this.linearBox = linearBox;
        this.titleListText = titleListText;
        this.progressBarLoading = progressBarLoading;
        this.recyclerList = recyclerList;
    }

    /**
     * Final root field, set by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ConstraintLayout, not the root of the included section.
        return rootLayout;
    }
}
