/*
 * Keeps a ConstraintLayout root and two Material buttons as fields for screen code to reach
 * directly. getRoot hands the root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once. getRoot() returns the root given to the constructor.
 */
public final class ButtonPairBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public ButtonPairBinding(ConstraintLayout root, MaterialButton firstButton,
      MaterialButton secondButton, AppCompatImageView iconView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public View getRoot() {
    // Returns the same ConstraintLayout instance every time, typed as View.
    return root;
  }
}
