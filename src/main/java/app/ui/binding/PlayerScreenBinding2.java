/*
 * Binds a paywall screen inside a frame layout. The screen combines a media area (a video player
 * view, an image and a pulse animation container), three product views, a rules text, and close,
 * restore and continue buttons. The static bind method looks up each view by id under the given
 * root and passes it to the constructor. The constructor stores every view under two names: a
 * generic one and the name matching its layout id. Screen code can use either field, since both
 * point at the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.TermsView;
import learn.english.lango.utils.widgets.products.ProductViewV1;

import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

public final class PlayerScreenBinding2 implements ViewBinding {
    /**
     * Generic-name fields; each shares its view with one of the id-named fields, so a change made
     * through one is seen through the other.
     */
    public final AppCompatButton actionButton;
    public final AppCompatImageButton backButton;
    public final FrameLayout footerFrame;
    public final MaterialButton primaryButton;
    public final FrameLayout rootView;
    public final LinearLayout linearLayout;

    public final ScrollView scrollView;
    public final PlayerView playerView;
    public final PulseAnimationContainer pulseContainer;
    public final ProductViewV1 productOne;
    public final ProductViewV1 productThree;
    public final ProductViewV1 productTwo;
    public final AppCompatImageView imageView;
    public final MaterialTextView textView;

    /** The views under their ids in the paywall screen fragment_payment_lango_1. */
    public final AppCompatImageButton btnClose;
    public final MaterialButton btnContinue;
    public final AppCompatButton btnRestore;
    public final AppCompatImageView ivPaymentImage;
    public final MaterialTextView tvRules;
    public final LinearLayout vProducts;
    public final ProductViewV1 viewProductFirst;
    public final ProductViewV1 viewProductSecond;
    public final ProductViewV1 viewProductThird;
    public final FrameLayout viewProgress;

    public PlayerScreenBinding2(FrameLayout rootView, AppCompatImageButton backButton, AppCompatButton actionButton,
            MaterialButton primaryButton, FrameLayout headerFrame, AppCompatImageView imageView,
            PlayerView playerView, PulseAnimationContainer pulseContainer, ScrollView scrollView,
            TermsView termsView, MaterialTextView textView, AppCompatTextView titleText,
            LinearLayout linearLayout, ProductViewV1 productOne, ProductViewV1 productTwo,
            ProductViewV1 productThree, FrameLayout footerFrame) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.playerView = playerView;
        this.pulseContainer = pulseContainer;
        this.scrollView = scrollView;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.productOne = productOne;
        this.productTwo = productTwo;
        this.productThree = productThree;
        this.footerFrame = footerFrame;
        // Aliases: each id-named field receives the same reference as its generic twin; for
        // example, btnClose and backButton both hold the view found under R.id.btnClose, so no
        // second lookup is done.
        this.btnClose = backButton;
        this.btnContinue = primaryButton;
        this.btnRestore = actionButton;
        this.ivPaymentImage = imageView;
        this.tvRules = textView;
        this.vProducts = linearLayout;
        this.viewProductFirst = productOne;
        this.viewProductSecond = productTwo;
        this.viewProductThird = productThree;
        this.viewProgress = footerFrame;
    }

    /** Binds the paywall layout fragment_payment_lango_1 (it holds no terms view or title). */
    public static PlayerScreenBinding2 bind(View view) {
        // findViewById returns null when no view with that id exists under the root, and its
        // result is cast to the constructor's parameter type. A view of the wrong class therefore
        // throws ClassCastException here, while a missing id leaves the field null. Casting the
        // root to FrameLayout likewise fails if the inflated root is another type. The two null
        // arguments fill the terms view and title parameters.
        return new PlayerScreenBinding2((FrameLayout) view, view.findViewById(R.id.btnClose),
                view.findViewById(R.id.btnRestore), view.findViewById(R.id.btnContinue),
                view.findViewById(R.id.flMediaContainer), view.findViewById(R.id.ivPaymentImage),
                view.findViewById(R.id.playerView), view.findViewById(R.id.pulseContainer),
                view.findViewById(R.id.scrollView), null, view.findViewById(R.id.tvRules), null,
                view.findViewById(R.id.vProducts), view.findViewById(R.id.viewProductFirst),
                view.findViewById(R.id.viewProductSecond), view.findViewById(R.id.viewProductThird),
                view.findViewById(R.id.viewProgress));
    }

    /**
     * Returns the frame layout given as the root, which is the same view that bind received.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
