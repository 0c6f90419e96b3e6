package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import i0.z.a;

import learn.english.lango.utils.widgets.EmptyView;

/**
 * Fields are final and stored as given, with no null checks. a() always returns the root passed
 * in.
 */
public final class EmptyRecyclerBinding implements a {
  public final FrameLayout root;

  public final EmptyView emptyView;

  public final RecyclerView recyclerView;

  public EmptyRecyclerBinding(FrameLayout root, EmptyView emptyView, RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View a() {
    return root;
  }
}
