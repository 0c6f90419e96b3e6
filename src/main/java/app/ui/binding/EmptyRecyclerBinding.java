package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.EmptyView;

/**
 * Fields are final and stored as given, with no null checks. getRoot() always returns the root passed
 * in.
 */
public final class EmptyRecyclerBinding implements ViewBinding {
  public final FrameLayout root;

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  public EmptyRecyclerBinding(FrameLayout root, EmptyView emptyView, RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
