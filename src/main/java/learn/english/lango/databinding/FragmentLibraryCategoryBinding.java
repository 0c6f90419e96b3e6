/*
 * Binds the library category layout: a toolbar with a back icon and a title, an EmptyView and a
 * RecyclerView, all under a LinearLayout root. Either inflate overload builds the tree and calls
 * bind. bind resolves each view through find in a fixed order and passes them to the constructor.
 * The first id missing from the tree stops it with a NullPointerException naming that resource.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.english.lango.utils.widgets.EmptyView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_library_category: the views its callers read, looked up by id.
 */
public final class FragmentLibraryCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;
    public final ImageView ivBack;
    public final TextView title;
    public final EmptyView emptyView;
    public final RecyclerView rvLibrary;

    public FragmentLibraryCategoryBinding(LinearLayout rootView, Toolbar toolbar, ImageView ivBack, TextView title, EmptyView emptyView, RecyclerView rvLibrary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.title = title;
        this.emptyView = emptyView;
        this.rvLibrary = rvLibrary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller places the root and no
     * parent-derived layout params are set.
     */
    public static FragmentLibraryCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLibraryCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent only shapes the root's layout params here; attaching follows below and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_library_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLibraryCategoryBinding bind(View root) {
        // Lookups stop at the first failure. Example: if title is missing, toolbar and ivBack were
        // found, the message names title, and emptyView and rvLibrary are never searched.
        Toolbar toolbar = find(root, R.id.toolbar);
        ImageView ivBack = find(root, R.id.ivBack);
        TextView title = find(root, R.id.title);
        EmptyView emptyView = find(root, R.id.emptyView);
        RecyclerView rvLibrary = find(root, R.id.rvLibrary);
        // Every child was found by this point; a root that is not a LinearLayout still fails with
        // a ClassCastException.
        return new FragmentLibraryCategoryBinding((LinearLayout) root, toolbar, ivBack, title, emptyView, rvLibrary);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
