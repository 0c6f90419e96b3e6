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

import learn.english.lango.utils.widgets.TermsView;
import learn.english.lango.utils.widgets.products.ProductViewV2;

import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

/**
 * Fields are final, assigned once and stored without null checks. getRoot() always returns root.
 */
public final class PlayerProductsBinding implements ViewBinding {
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

  public final ProductViewV2 productOne;

  public final ProductViewV2 productTwo;

  public final ProductViewV2 productThree;

  public final FrameLayout bottomLayout;

  /**
   * Several arguments share a type: the two MaterialButtons, the three ProductViewV2 views, the
   * two LinearLayouts and the three FrameLayouts (root, footer, bottomLayout). Swapping any of
   * them still compiles and binds the wrong view.
   */
  public PlayerProductsBinding(FrameLayout root, AppCompatImageButton backButton,
      MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout footer,
      AppCompatImageView imageView, PlayerView playerView, PulseAnimationContainer pulseContainer,
      ScrollView scrollView, TermsView termsView, LinearLayout topLayout,
      MaterialTextView titleView, AppCompatTextView subtitleView, LinearLayout contentLayout,
      ProductViewV2 productOne, ProductViewV2 productTwo, ProductViewV2 productThree,
      FrameLayout bottomLayout) {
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
  }

  @Override
  public View getRoot() {
    return root;
  }
}
