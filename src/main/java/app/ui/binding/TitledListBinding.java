/*
 * Keeps the views of a learning list block: a button, an icon, a linear layout, a recycler list,
 * two AppCompatTextView titles and one plain TextView. All sit under a ConstraintLayout root that
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TitledListBinding implements ViewBinding {
    @NonNull
    public final Button buttonLearn;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerLearn;
    @NonNull
    public final AppCompatTextView titleLearnConfirm;
    @NonNull
    public final AppCompatTextView titleLearnZero;
    @NonNull
    public final TextView textLearnZero;

    /**
     * Argument types interleave: a Space follows the button, then two AppCompatImageViews
     * (imageIconLearn, imageIcon), two AppCompatTextViews and two plain TextViews
     * (textLearnConfirm, textLearnZero). In the image pair and the plain-text pair, the second
     * argument feeds the field, so order at the call site must be kept.
     */
    public TitledListBinding(@NonNull ConstraintLayout root,
                             @NonNull Button buttonLearn, @NonNull Space spaceLearn,
                             @NonNull AppCompatImageView imageIconLearn, @NonNull AppCompatImageView imageIcon,
                             @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerLearn,
                             @NonNull AppCompatTextView titleLearnConfirm, @NonNull AppCompatTextView titleLearnZero,
                             @NonNull TextView textLearnConfirm, @NonNull TextView textLearnZero) {
        this.rootLayout = root;
        this.buttonLearn = buttonLearn;
        // imageIcon is the second of the two AppCompatImageView arguments.
        this.imageIcon = imageIcon;
        this.linearLayout = linearLayout;
        this.recyclerLearn = recyclerLearn;
        this.titleLearnConfirm = titleLearnConfirm;
        this.titleLearnZero = titleLearnZero;
        // textLearnZero is the last argument and a plain TextView, separate from the
        // titleLearnZero view.
        this.textLearnZero = textLearnZero;
    }

    /**
     * Final root field, set by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
