/*
 * Holds the views of a ConstraintLayout profile block: an avatar image, a ShapeableImageView, a
 * badge, a progress bar, and name, level and score text views. Screen code updates them through
 * fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once. getRoot() returns the root given to the constructor.
 */
public final class ProfileAvatarBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView avatarView;

  /**
   * This is a separate view from avatarView; both are image views.
   */
  public final ShapeableImageView shapeImage;

  public final AppCompatImageView badgeView;

  /**
   * Stored as given. The constructor sets no progress value or range.
   */
  public final ProgressBar progressBar;

  public final AppCompatTextView nameView;

  public final AppCompatTextView levelView;

  public final AppCompatTextView scoreView;

  public ProfileAvatarBinding(ConstraintLayout root, AppCompatImageView avatarView,
      ShapeableImageView shapeImage, AppCompatImageView badgeView, ProgressBar progressBar,
      AppCompatTextView nameView, AppCompatTextView levelView, AppCompatTextView scoreView) {
    this.root = root;
    this.avatarView = avatarView;
    this.shapeImage = shapeImage;
    this.badgeView = badgeView;
    this.progressBar = progressBar;
    this.nameView = nameView;
    this.levelView = levelView;
    this.scoreView = scoreView;
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root, typed as View.
    return root;
  }
}
