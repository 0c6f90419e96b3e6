/*
 * Holds the views of one library section row, a title text view and a RecyclerView, inflated from
 * R.layout.item_library_content. Both inflate methods end in bind, which wraps the inflated root
 * and looks up its two children once.
 */
package app.android.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_content. */
public final class ItemLibraryContentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tvSectionTitle;
    public final RecyclerView rvContentItems;

    private ItemLibraryContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup runs once, here at construction, so later reads of the fields involve no
        // search of the view tree.
        this.tvSectionTitle = rootView.findViewById(R.id.tvSectionTitle);
        this.rvContentItems = rootView.findViewById(R.id.rvContentItems);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLibraryContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLibraryContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; the root is then added by hand
        // when asked.
        View root = inflater.inflate(R.layout.item_library_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryContentBinding bind(View root) {
        return new ItemLibraryContentBinding((LinearLayout) root);
    }
}
