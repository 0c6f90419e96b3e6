package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.TermsView;
import learn.english.lango.utils.widgets.products.ProductViewV3;

import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

/**
 * Fields are final, assigned once and stored without null checks. getRoot() always returns root.
 */
public final class PlayerProductsV3Binding implements ViewBinding {
  public final FrameLayout root;

  public final AppCompatImageButton backButton;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final AppCompatImageView imageView;

  public final PulseAnimationContainer pulseContainer;

  public final ScrollView scrollView;

  public final MaterialTextView titleView;

  public final AppCompatTextView subtitleView;

  public final LinearLayout contentLayout;

  public final ProductViewV3 productOne;

  public final ProductViewV3 productTwo;

  public final ProductViewV3 productThree;

  public final FrameLayout bottomLayout;

  /**
   * Several arguments share a type: the two MaterialButtons, the three ProductViewV3 views, root
   * and bottomLayout as FrameLayouts, and captionView and subtitleView as AppCompatTextViews.
   * Swapping any of them still compiles and binds the wrong view.
   */
  public PlayerProductsV3Binding(FrameLayout root, AppCompatImageButton backButton,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      AppCompatImageView imageView, PulseAnimationContainer pulseContainer, ScrollView scrollView,
      TermsView termsView, MaterialTextView titleView, AppCompatTextView captionView,
      AppCompatTextView subtitleView, LinearLayout contentLayout, ProductViewV3 productOne,
      ProductViewV3 productTwo, ProductViewV3 productThree, FrameLayout bottomLayout) {
    this.root = root;
    this.backButton = backButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.pulseContainer = pulseContainer;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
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
