/*
 * Holds seven MaterialTextView labels for a grid of details, rooted at a plain View that getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LabelGridBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView detailLabel1;
    @NonNull
    public final MaterialTextView detailLabel2;
    @NonNull
    public final MaterialTextView detailLabel3;
    @NonNull
    public final MaterialTextView detailLabel4;
    @NonNull
    public final MaterialTextView detailLabel5;
    @NonNull
    public final MaterialTextView detailLabel6;
    @NonNull
    public final MaterialTextView detailLabel7;

    /**
     * Labels are taken by position from the fourth argument onward, detailLabel1 through
     * detailLabel7 in order. With seven same-typed arguments, adding or dropping one at a call
     * site moves every later label by one slot.
     */
    public LabelGridBinding(@NonNull View root, @NonNull ConstraintLayout constraintRoot,
                            @NonNull View viewSpacer, @NonNull MaterialTextView detailLabel1,
                            @NonNull MaterialTextView detailLabel2, @NonNull MaterialTextView detailLabel3,
                            @NonNull MaterialTextView detailLabel4, @NonNull MaterialTextView detailLabel5,
                            @NonNull MaterialTextView detailLabel6, @NonNull MaterialTextView detailLabel7) {
        this.rootView = root;
        this.detailLabel1 = detailLabel1;
        this.detailLabel2 = detailLabel2;
        this.detailLabel3 = detailLabel3;
        this.detailLabel4 = detailLabel4;
        this.detailLabel5 = detailLabel5;
        this.detailLabel6 = detailLabel6;
        // detailLabel7 is the last argument.
        this.detailLabel7 = detailLabel7;
    }

    /**
     * Root typed as View and taken from the first argument.
     */
    @NonNull
    public final View rootView;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first argument, the same instance every time.
        return rootView;
    }
}
