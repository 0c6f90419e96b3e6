/*
 * Binds the personal plan screen: a continue button, a card with an image, and four
 * PersonalPlanItemView rows. Each view has a generic field and a screen-specific alias, both set
 * from the same argument. bind first checks that every required id exists, then looks each one up
 * again to build the binding. A missing view therefore fails with its resource name before
 * anything is constructed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;
import learn.english.lango.utils.widgets.PersonalPlanItemView;

public final class PersonalPlanBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final Button button;

    public final CardView card;

    public final AppCompatImageView icon;

    public final PersonalPlanItemView planOne;

    public final PersonalPlanItemView planTwo;

    public final PersonalPlanItemView planThree;

    public final PersonalPlanItemView planFour;

    /** The same views under the names the personal plan screen (fragment_ob_personal_plan) uses. */
    public final Button btnContinue;
    public final CardView cardView;
    public final AppCompatImageView ivCorgi;
    public final PersonalPlanItemView ppivGoal;
    public final PersonalPlanItemView ppivLevel;
    public final PersonalPlanItemView ppivDailySchedule;
    public final PersonalPlanItemView ppivRecommendedBook;

    /**
     * Each alias gets the same argument as its generic field, for example planOne and ppivGoal, or
     * planFour and ppivRecommendedBook. bind fills the plan rows in the order goal, level, daily
     * schedule, recommended book.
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
        this.btnContinue = button;
        this.cardView = card;
        this.ivCorgi = icon;
        this.ppivGoal = planOne;
        this.ppivLevel = planTwo;
        this.ppivDailySchedule = planThree;
        this.ppivRecommendedBook = planFour;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds fragment_ob_personal_plan; throws NullPointerException naming the first view it lacks. */
    public static PersonalPlanBinding bind(View rootView) {
        // This order decides which missing view is reported. If ppivLevel and ppivDailySchedule
        // are both absent, the loop throws for ppivLevel first.
        int[] ids = {R.id.btnContinue, R.id.cardView, R.id.ivCorgi, R.id.ppivGoal, R.id.ppivLevel,
                R.id.ppivDailySchedule, R.id.ppivRecommendedBook};
        for (int id : ids) {
            if (rootView.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Every id here has passed the loop, so these lookups return views. The guideline and info
        // arguments get null, and the root cast requires a ConstraintLayout.
        return new PersonalPlanBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.btnContinue),
                rootView.findViewById(R.id.cardView), null, rootView.findViewById(R.id.ivCorgi),
                rootView.findViewById(R.id.ppivGoal), rootView.findViewById(R.id.ppivLevel),
                rootView.findViewById(R.id.ppivDailySchedule), rootView.findViewById(R.id.ppivRecommendedBook), null);
    }
}
