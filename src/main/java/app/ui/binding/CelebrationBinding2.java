/*
 * Holds the views of a celebration screen: two buttons, a Lottie animation view, a KonfettiView
 * for confetti, a recycler list, a title container and its text. The outer ConstraintLayout passed
 * first is kept as rootLayout and returned by getRoot, apart from constraintTitle. Nothing here
 * starts the animation or the confetti; callers drive them through these references after
 * construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

public final class CelebrationBinding2 implements ViewBinding {
    @NonNull
    public final MaterialButton buttonList;
    @NonNull
    public final MaterialButton buttonTest;
    @NonNull
    public final LottieAnimationView lavCup;
    @NonNull
    public final KonfettiView konfettiView;
    @NonNull
    public final RecyclerView recyclerLearn;
    @NonNull
    public final ConstraintLayout constraintTitle;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * buttonList and buttonTest are both MaterialButton and come first and second. textTitle
     * follows the Guideline and precedes textSubtitle, so both text arguments must keep this
     * order.
     */
    public CelebrationBinding2(@NonNull ConstraintLayout root,
                               @NonNull MaterialButton buttonList, @NonNull MaterialButton buttonTest,
                               @NonNull LottieAnimationView lavCup, @NonNull KonfettiView konfettiView,
                               @NonNull RecyclerView recyclerLearn, @NonNull ConstraintLayout constraintTitle,
                               @NonNull Guideline glTitle, @NonNull AppCompatTextView textTitle,
                               @NonNull AppCompatTextView textSubtitle) {
        this.rootLayout = root;
        this.buttonList = buttonList;
        this.buttonTest = buttonTest;
        // The assignment order inside the constructor has no effect; each final field is set
        // exactly once from its own parameter.
        this.textTitle = textTitle;
        this.lavCup = lavCup;
        this.konfettiView = konfettiView;
        this.recyclerLearn = recyclerLearn;
        this.constraintTitle = constraintTitle;
    }

    /**
     * Outer root, separate from the constraintTitle container.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer layout, not constraintTitle.
        return rootLayout;
    }
}
