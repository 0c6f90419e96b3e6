/*
 * Collects the many views of a layout built from five LottieAnimationView animations, four image
 * views, a button and several text views under a ConstraintLayout root. The constructor receives
 * every view already found and copies them into public final fields, mostly one to one by name,
 * but two text fields take differently named arguments. getRoot returns the root for ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieReaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final AppCompatImageView imageTop;
    public final LottieAnimationView animationFirst;
    public final LottieAnimationView animationSecond;
    public final LottieAnimationView animationThird;
    public final LottieAnimationView animationFourth;
    public final AppCompatImageView imageSecond;
    public final LottieAnimationView animationFifth;
    public final AppCompatImageView imageThird;
    public final AppCompatImageView imageFourth;
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;
    /**
     * Typed as the plain TextView class to match the subtitleText constructor argument it is
     * filled from.
     */
    public final TextView labelText;
    public final AppCompatTextView textThird;
    public final AppCompatTextView textFourth;
    /**
     * Filled from the captionText argument, so the last constructor parameter lands here.
     */
    public final AppCompatTextView textFifth;

    /**
     * Argument order matters: subtitleText becomes labelText and captionText becomes textFifth, so
     * swapping positional arguments would put the wrong views behind those names.
     */
    public LottieReaderBinding(ConstraintLayout rootView, Button button,
                               ConstraintLayout contentLayout, AppCompatImageView imageTop,
                               LottieAnimationView animationFirst, LottieAnimationView animationSecond,
                               LottieAnimationView animationThird, LottieAnimationView animationFourth,
                               AppCompatImageView imageSecond, LottieAnimationView animationFifth,
                               AppCompatImageView imageThird, AppCompatImageView imageFourth,
                               AppCompatTextView textFirst, AppCompatTextView textSecond,
                               AppCompatTextView titleText, AppCompatTextView textThird,
                               AppCompatTextView textFourth, TextView subtitleText,
                               AppCompatTextView captionText) {
        // There are no null checks, so a null argument leaves its field null.
        this.rootView = rootView;
        this.button = button;
        this.imageTop = imageTop;
        this.animationFirst = animationFirst;
        this.animationSecond = animationSecond;
        this.animationThird = animationThird;
        this.animationFourth = animationFourth;
        this.imageSecond = imageSecond;
        this.animationFifth = animationFifth;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.labelText = subtitleText;
        this.textFifth = captionText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
