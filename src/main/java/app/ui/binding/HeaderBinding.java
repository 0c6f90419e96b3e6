package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * root is a plain View rather than a layout class. getRoot() returns it as given.
 */
public final class HeaderBinding implements ViewBinding {
  public final View root;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public HeaderBinding(View root, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
