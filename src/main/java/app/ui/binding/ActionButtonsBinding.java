/*
 * Holds direct references to one ConstraintLayout-rooted layout's views: two Material buttons, an
 * icon, and title and subtitle text views. Screen code reaches these views through fields instead
 * of repeated lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, with no null checks. getRoot() returns the root
 * it was given.
 */
public final class ActionButtonsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public ActionButtonsBinding(ConstraintLayout root, MaterialButton firstButton,
      MaterialButton secondButton, AppCompatImageView iconView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    // This is the view a fragment or adapter shows or attaches for the layout, typed only as View.
    return root;
  }
}
