/*
 * Collects the special-offer paywall's thirteen views plus its FrameLayout root. inflate builds
 * the layout and gives its top view to bind. bind only calls the private constructor, and every
 * lookup happens there. No lookup result is checked, so a field holds null wherever the layout
 * lacks that id.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.huawei.R;
import nl.dionsegijn.konfetti.KonfettiView;
import tech.torravel.fitapps_pulseanimator.ui.PulseAnimationContainer;

/**
 * Binding for R.layout.fragment_payment_offer_1, the special-offer paywall.
 */
public final class FragmentPaymentOffer1Binding implements ViewBinding {
  public final FrameLayout root;

  public final AppCompatImageView ivBackground;

  public final LinearLayout content;

  public final AppCompatImageView ivCloud;

  public final MaterialTextView tvOfferPercent;

  public final MaterialTextView tvOldPrice;

  public final MaterialTextView tvDescription;

  public final PulseAnimationContainer pulseContainer;

  public final MaterialButton btnContinue;

  public final MaterialButton btnRestore;

  public final MaterialTextView tvRules;

  public final KonfettiView konfettiView;

  public final AppCompatImageButton btnClose;

  public final FrameLayout viewProgress;

  private FragmentPaymentOffer1Binding(View root) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // any lookup runs.
    this.root = (FrameLayout) root;
    // Each lookup searches the root and its descendants and stores whatever findViewById returns,
    // including null.
    this.ivBackground = root.findViewById(R.id.ivBackground);
    this.content = root.findViewById(R.id.content);
    this.ivCloud = root.findViewById(R.id.ivCloud);
    this.tvOfferPercent = root.findViewById(R.id.tvOfferPercent);
    this.tvOldPrice = root.findViewById(R.id.tvOldPrice);
    this.tvDescription = root.findViewById(R.id.tvDescription);
    this.pulseContainer = root.findViewById(R.id.pulseContainer);
    this.btnContinue = root.findViewById(R.id.btnContinue);
    this.btnRestore = root.findViewById(R.id.btnRestore);
    this.tvRules = root.findViewById(R.id.tvRules);
    this.konfettiView = root.findViewById(R.id.konfettiView);
    this.btnClose = root.findViewById(R.id.btnClose);
    this.viewProgress = root.findViewById(R.id.viewProgress);
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static FragmentPaymentOffer1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own top view.
    // With true, the inflater would return the parent instead, and the constructor's FrameLayout
    // cast would apply to the wrong view. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_payment_offer_1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The binding is built from the root in either case.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Performs no checks of its own; all the work happens in the constructor.
   */
  public static FragmentPaymentOffer1Binding bind(View view) {
    return new FragmentPaymentOffer1Binding(view);
  }
}
