/*
 * Holds the views of a FrameLayout paywall screen: close, continue and restore buttons, an image,
 * a video PlayerView, a pulse container, a scrolling list of three ProductViewV2B cards and a
 * bottom frame. The constructor does no lookups. It stores each view it receives under a generic
 * field and again under an id-style alias, so both names refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.products.ProductViewV2B;

import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

/**
 * Fields are final, assigned once and stored without null checks. getRoot() always returns root.
 */
public final class PlayerScreenBinding implements ViewBinding {
  public final FrameLayout root;

  public final AppCompatImageButton backButton;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatImageView imageView;

  public final PlayerView playerView;

  public final PulseAnimationContainer pulseContainer;

  public final ScrollView scrollView;

  public final MaterialTextView titleView;

  public final LinearLayout contentLayout;

  public final ProductViewV2B productOne;

  public final ProductViewV2B productTwo;

  public final ProductViewV2B productThree;

  public final FrameLayout bottomLayout;

  /** The views under their ids in the paywall screen fragment_payment_lango_2_b. */
  public final AppCompatImageButton btnClose;

  public final MaterialButton btnContinue;

  public final MaterialButton btnRestore;

  public final AppCompatImageView ivPaymentImage;

  public final MaterialTextView tvRules;

  public final LinearLayout vProducts;

  public final ProductViewV2B viewProductFirst;

  public final ProductViewV2B viewProductSecond;

  public final ProductViewV2B viewProductThird;

  public final FrameLayout viewProgress;

  public PlayerScreenBinding(FrameLayout root, AppCompatImageButton backButton,
      MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout footer,
      AppCompatImageView imageView, PlayerView playerView, PulseAnimationContainer pulseContainer,
      ScrollView scrollView, LinearLayout topLayout, MaterialTextView titleView,
      AppCompatTextView subtitleView, LinearLayout contentLayout, ProductViewV2B productOne,
      ProductViewV2B productTwo, ProductViewV2B productThree, FrameLayout bottomLayout) {
    this.root = root;
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.playerView = playerView;
    this.pulseContainer = pulseContainer;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.productOne = productOne;
    this.productTwo = productTwo;
    this.productThree = productThree;
    this.bottomLayout = bottomLayout;
    // Each alias below repeats a generic field's view. btnClose is backButton, and viewProgress is
    // bottomLayout.
    this.btnClose = backButton;
    this.btnContinue = primaryButton;
    this.btnRestore = secondaryButton;
    this.ivPaymentImage = imageView;
    // tvRules refers to the view passed in as titleView.
    this.tvRules = titleView;
    this.vProducts = contentLayout;
    this.viewProductFirst = productOne;
    this.viewProductSecond = productTwo;
    this.viewProductThird = productThree;
    this.viewProgress = bottomLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
