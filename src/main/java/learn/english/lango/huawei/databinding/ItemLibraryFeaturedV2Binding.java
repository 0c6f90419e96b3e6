/*
 * Gives typed access to the featured library section: a LinearLayout root holding one RecyclerView
 * of featured items. inflate builds the root detached against parent and attaches it only when
 * asked. bind casts it and looks the list up by id without checking, so the field is null if the
 * id is absent.
 */
package learn.english.lango.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_featured_v2. */
public final class ItemLibraryFeaturedV2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvContentItems;

    private ItemLibraryFeaturedV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rvContentItems = rootView.findViewById(R.id.rvContentItems);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLibraryFeaturedV2Binding inflate(LayoutInflater inflater) {
        // No parent means no generated LayoutParams and no attaching.
        return inflate(inflater, null, false);
    }

    public static ItemLibraryFeaturedV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams here; attachment is left to the flag below.
        View root = inflater.inflate(R.layout.item_library_featured_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryFeaturedV2Binding bind(View root) {
        // The cast throws ClassCastException for a root that is not a LinearLayout.
        return new ItemLibraryFeaturedV2Binding((LinearLayout) root);
    }
}
