/*
 * Gives screen code typed access to the paywall layout fragment_payment_lango_2. The layout is a
 * FrameLayout holding close, continue and restore buttons, an image, a video PlayerView, a pulse
 * container, a scrolling list of three ProductViewV2 cards and a bottom frame. inflate creates the
 * layout and hands it to bind, which finds each view by id and passes it to the constructor. The
 * constructor stores each view twice, once under a generic name and once under its layout id name,
 * so both names reach the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import learn.english.lango.huawei.R;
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

  /** The same views under the names the paywall screen (fragment_payment_lango_2) uses. */
  public final AppCompatImageButton btnClose;

  public final MaterialButton btnContinue;

  public final MaterialButton btnRestore;

  public final AppCompatImageView ivPaymentImage;

  public final MaterialTextView tvRules;

  public final LinearLayout vProducts;

  public final ProductViewV2 viewProductFirst;

  public final ProductViewV2 viewProductSecond;

  public final ProductViewV2 viewProductThird;

  public final FrameLayout viewProgress;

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
    // Each id-named alias below points at the same view as its generic field; btnClose and
    // backButton, for example, are one object. Changing one assignment without its partner would
    // split the pair.
    this.btnClose = backButton;
    this.btnContinue = primaryButton;
    this.btnRestore = secondaryButton;
    this.ivPaymentImage = imageView;
    // tvRules is the view passed in as titleView, which bind fills from R.id.tvRules.
    this.tvRules = titleView;
    this.vProducts = contentLayout;
    this.viewProductFirst = productOne;
    this.viewProductSecond = productTwo;
    this.viewProductThird = productThree;
    // viewProgress is the same FrameLayout as bottomLayout, which bind fills from
    // R.id.viewProgress.
    this.viewProgress = bottomLayout;
  }

  public static PlayerProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for layout params. The root is added
    // to parent afterwards, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_payment_lango_2, parent, false);
    // parent is dereferenced only when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Binds the paywall layout fragment_payment_lango_2; the views it doesn't hold are null. */
  public static PlayerProductsBinding bind(View view) {
    // The cast requires the layout's root to be a FrameLayout; any other root throws
    // ClassCastException. Arguments follow the constructor's order, with null for termsView,
    // topLayout and subtitleView.
    return new PlayerProductsBinding((FrameLayout) view, view.findViewById(R.id.btnClose),
        view.findViewById(R.id.btnContinue), view.findViewById(R.id.btnRestore),
        view.findViewById(R.id.flMediaContainer), view.findViewById(R.id.ivPaymentImage),
        view.findViewById(R.id.playerView), view.findViewById(R.id.pulseContainer),
        view.findViewById(R.id.scrollView), null, null, view.findViewById(R.id.tvRules), null,
        view.findViewById(R.id.vProducts), view.findViewById(R.id.viewProductFirst),
        view.findViewById(R.id.viewProductSecond), view.findViewById(R.id.viewProductThird),
        view.findViewById(R.id.viewProgress));
  }

  @Override
  public View getRoot() {
    return root;
  }
}
