package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import nl.dionsegijn.konfetti.KonfettiView;

import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

/**
 * Binding for an action screen that combines a pulse container, confetti, images and two action
 * buttons. It holds references only and starts no animation.
 */
public final class PulseActionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageButton closeButton;
    public final MaterialButton actionButtonFirst;
    public final MaterialButton actionButtonSecond;
    public final ConstraintLayout contentLayout;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final KonfettiView konfettiView;
    public final PulseAnimationContainer pulseContainer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * counterText is a plain TextView, unlike the Material title and subtitle, so only the base
     * TextView API is available on it.
     */
    public final TextView counterText;
    public final FrameLayout footerLayout;

    /**
     * Takes sixteen positional arguments, including four ImageView in a row. Swapping imageFirst
     * and imageSecond still compiles but changes which views the fields point to.
     */
    public PulseActionBinding(FrameLayout rootView, Space spaceStart,
                              AppCompatImageButton closeButton, MaterialButton actionButtonFirst,
                              MaterialButton actionButtonSecond, ConstraintLayout contentLayout,
                              ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
                              ImageView imageFourth, KonfettiView konfettiView,
                              PulseAnimationContainer pulseContainer, MaterialTextView titleText,
                              MaterialTextView subtitleText, TextView counterText,
                              FrameLayout footerLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.actionButtonFirst = actionButtonFirst;
        this.actionButtonSecond = actionButtonSecond;
        this.contentLayout = contentLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.konfettiView = konfettiView;
        this.pulseContainer = pulseContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
        this.footerLayout = footerLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
