/*
 * Binds the library layout, which holds an EmptyView and the library RecyclerView under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind looks up both views
 * through find and throws a NullPointerException naming the first id absent from the tree.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.english.lango.utils.widgets.EmptyView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_library: the views its callers read, looked up by id.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EmptyView emptyView;
    public final RecyclerView rvLibrary;

    public FragmentLibraryBinding(LinearLayout rootView, EmptyView emptyView, RecyclerView rvLibrary) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rvLibrary = rvLibrary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation; it must be non-null whenever
     * attachToParent is true, because addView is then called on it.
     */
    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLibraryBinding bind(View root) {
        // emptyView is looked up first, so if both views are missing the error names emptyView.
        EmptyView emptyView = find(root, R.id.emptyView);
        RecyclerView rvLibrary = find(root, R.id.rvLibrary);
        // The root is cast to LinearLayout; a different top element fails here with a
        // ClassCastException.
        return new FragmentLibraryBinding((LinearLayout) root, emptyView, rvLibrary);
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
