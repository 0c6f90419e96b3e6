/*
 * Holds the views of a payment plan layout: a button, two ConstraintLayouts (container and
 * footer), two Flow helpers and a title.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class PaymentPlanBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final MaterialButton button;

    public final ConstraintLayout container;

    public final ConstraintLayout footer;

    /**
     * Flow is a ConstraintLayout virtual helper that arranges its referenced views in a chain or
     * in wrapping rows. It draws nothing itself, so styling goes on the referenced views.
     */
    public final Flow flow;

    public final Flow secondaryFlow;

    public final AppCompatTextView titleText;

    /**
     * Each argument goes to its same-named field. flow and secondaryFlow are distinct helpers.
     */
    public PaymentPlanBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView, MaterialButton button,
            ConstraintLayout container, ConstraintLayout footer, Flow flow, Flow secondaryFlow,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.footer = footer;
        this.flow = flow;
        this.secondaryFlow = secondaryFlow;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
