/*
 * Holds the views of a ConstraintLayout card: two Material buttons, a nested card layout, and
 * title and subtitle text views. Screen code reaches them through fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final, set once and stored without null checks. getRoot() returns root.
 */
public final class ProductCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  /**
   * This is a second ConstraintLayout, distinct from root. Both share one type, so swapping the
   * first and fourth constructor arguments would compile without error.
   */
  public final ConstraintLayout cardLayout;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public ProductCardBinding(ConstraintLayout root, MaterialButton firstButton,
      MaterialButton secondButton, ConstraintLayout cardLayout, AppCompatImageView imageView,
      AppCompatTextView titleView, AppCompatTextView subtitleView) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    // Returns the outer ConstraintLayout, not cardLayout.
    return root;
  }
}
