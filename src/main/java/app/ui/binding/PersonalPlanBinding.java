package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.PersonalPlanItemView;

/**
 * Holds a personal plan screen's button, card, icon and four PersonalPlanItemView rows under a
 * ConstraintLayout root.
 */
public final class PersonalPlanBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final CardView card;

    public final AppCompatImageView icon;

    public final PersonalPlanItemView planOne;

    public final PersonalPlanItemView planTwo;

    public final PersonalPlanItemView planThree;

    public final PersonalPlanItemView planFour;

    /**
     * planOne to planFour share one type, so only argument order tells the rows apart. A reordered
     * call compiles and fills the wrong row.
     */
    public PersonalPlanBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView, Button button,
            CardView card, Space guideline2, AppCompatImageView icon,
            PersonalPlanItemView planOne, PersonalPlanItemView planTwo,
            PersonalPlanItemView planThree, PersonalPlanItemView planFour,
            AppCompatTextView info) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.icon = icon;
        this.planOne = planOne;
        this.planTwo = planTwo;
        this.planThree = planThree;
        this.planFour = planFour;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
