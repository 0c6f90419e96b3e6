/*
 * Gives screen code typed access to the paywall layout fragment_payment_lango_3. The layout is a
 * FrameLayout with close, continue and restore buttons, an image, a pulse container, a scrolling
 * list of three ProductViewV3 cards, two text views and a bottom frame. bind finds each view by id
 * and passes it to the constructor. The constructor stores each view under a generic field and
 * again under an id-named alias, so both names refer to one object.
 */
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

import learn.english.lango.huawei.R;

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

  /**
   * subtitleView is the view bind finds under R.id.tvTitle, and it is also exposed as tvTitle.
   */
  public final AppCompatTextView subtitleView;

  public final LinearLayout contentLayout;

  public final ProductViewV3 productOne;

  public final ProductViewV3 productTwo;

  public final ProductViewV3 productThree;

  public final FrameLayout bottomLayout;

  /** The views under their ids in the in-app paywall screen fragment_payment_lango_3. */
  public final AppCompatImageButton btnClose;

  public final MaterialButton btnContinue;

  public final MaterialButton btnRestore;

  public final AppCompatImageView ivPaymentImage;

  public final MaterialTextView tvRules;

  public final AppCompatTextView tvTitle;

  public final LinearLayout vProducts;

  public final ProductViewV3 viewProductFirst;

  public final ProductViewV3 viewProductSecond;

  public final ProductViewV3 viewProductThird;

  public final FrameLayout viewProgress;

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
    // Each alias below points at the same view as its generic field. Changing one assignment
    // without its partner would leave the two names on different views.
    this.btnClose = backButton;
    this.btnContinue = primaryButton;
    this.btnRestore = secondaryButton;
    this.ivPaymentImage = imageView;
    // titleView holds the R.id.tvRules view, while tvTitle holds subtitleView. Match these names
    // by the layout id, not by the generic field name.
    this.tvRules = titleView;
    this.tvTitle = subtitleView;
    this.vProducts = contentLayout;
    this.viewProductFirst = productOne;
    this.viewProductSecond = productTwo;
    this.viewProductThird = productThree;
    this.viewProgress = bottomLayout;
  }

  /** Binds the paywall layout fragment_payment_lango_3 (it holds no terms view or caption). */
  public static PlayerProductsV3Binding bind(View view) {
    // The root must be a FrameLayout, or the cast throws ClassCastException. The eighth and tenth
    // arguments, termsView and captionView, receive null.
    return new PlayerProductsV3Binding((FrameLayout) view, view.findViewById(R.id.btnClose),
        view.findViewById(R.id.btnContinue), view.findViewById(R.id.btnRestore),
        view.findViewById(R.id.ivPaymentImage), view.findViewById(R.id.pulseContainer),
        view.findViewById(R.id.scrollView), null, view.findViewById(R.id.tvRules), null,
        view.findViewById(R.id.tvTitle), view.findViewById(R.id.vProducts),
        view.findViewById(R.id.viewProductFirst), view.findViewById(R.id.viewProductSecond),
        view.findViewById(R.id.viewProductThird), view.findViewById(R.id.viewProgress));
  }

  @Override
  public View getRoot() {
    // Returns the FrameLayout root given to the constructor.
    return root;
  }
}
