/*
 * Binds the second library layout: a toolbar with a bookmark icon, an EmptyView and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and calls bind. bind looks up each view
 * through find in a fixed order and builds the binding, or throws a NullPointerException naming
 * the first id the tree lacks.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.english.lango.utils.widgets.EmptyView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_library_v2: the views its callers read, looked up by id.
 */
public final class FragmentLibraryV2Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final Toolbar toolbar;
    public final ImageView ivBookmark;
    public final EmptyView emptyView;
    public final RecyclerView rvLibrary;

    public FragmentLibraryV2Binding(LinearLayout rootView, Toolbar toolbar, ImageView ivBookmark, EmptyView emptyView, RecyclerView rvLibrary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBookmark = ivBookmark;
        this.emptyView = emptyView;
        this.rvLibrary = rvLibrary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root gets no parent-derived layout params and the caller
     * places it.
     */
    public static FragmentLibraryV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLibraryV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes layout params; it must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_library_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLibraryV2Binding bind(View root) {
        // The order decides which id is reported. Example: if ivBookmark and rvLibrary are both
        // absent, the message names ivBookmark, and nothing after it is searched.
        Toolbar toolbar = find(root, R.id.toolbar);
        ImageView ivBookmark = find(root, R.id.ivBookmark);
        EmptyView emptyView = find(root, R.id.emptyView);
        RecyclerView rvLibrary = find(root, R.id.rvLibrary);
        // The root cast to LinearLayout can still throw a ClassCastException after every child
        // lookup has succeeded.
        return new FragmentLibraryV2Binding((LinearLayout) root, toolbar, ivBookmark, emptyView, rvLibrary);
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
