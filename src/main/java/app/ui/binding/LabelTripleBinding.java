/*
 * Holds three AppCompatTextView labels under a plain View root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LabelTripleBinding implements ViewBinding {
    public final android.view.View rootView;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final AppCompatTextView labelThree;

    /**
     * labelOne to labelThree are assigned in argument order, so swapping arguments at the call
     * site swaps the fields. getRoot returns rootView typed as View.
     */
    public LabelTripleBinding(
            android.view.View rootView, View guideline2, View guideline3,
            AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
