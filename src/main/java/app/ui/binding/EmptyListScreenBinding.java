/*
 * Holds the views of a ConstraintLayout screen that pairs a RecyclerView with an EmptyView,
 * alongside an icon, a title and a FrameLayout footer. Screen code reaches the list, its empty
 * view and the surrounding pieces through fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.utils.widgets.EmptyView;

/**
 * Fields are final, set once and stored without null checks. getRoot() returns root.
 */
public final class EmptyListScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final EmptyView emptyView;

  public final AppCompatImageView iconView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public final FrameLayout footer;

  public EmptyListScreenBinding(ConstraintLayout root, EmptyView emptyView,
      AppCompatImageView iconView, RecyclerView recyclerView, AppCompatTextView titleView,
      FrameLayout footer) {
    this.root = root;
    this.emptyView = emptyView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    // Callers attach or return this view. The child fields are all views inside it.
    return root;
  }
}
