package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set only in the constructor. getRoot() always returns the root it was given.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public RecyclerScreenBinding(ConstraintLayout root, RecyclerView recyclerView,
      AppCompatTextView titleView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
