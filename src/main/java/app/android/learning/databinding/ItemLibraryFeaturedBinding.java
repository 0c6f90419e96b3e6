/*
 * Holds the featured row of R.layout.item_library_featured: a ViewPager2 and a TabLayout named as
 * its page indicator. The inflate methods inflate detached and add the root to the parent on
 * request, then call bind, which finds both views once.
 */
package app.android.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_featured. */
public final class ItemLibraryFeaturedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager2 vpFeatured;
    public final TabLayout tabPagerIndicator;

    private ItemLibraryFeaturedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.vpFeatured = rootView.findViewById(R.id.vpFeatured);
        this.tabPagerIndicator = rootView.findViewById(R.id.tabPagerIndicator);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLibraryFeaturedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLibraryFeaturedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView rather than by the inflater, so the view passed to
        // bind is the layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.item_library_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryFeaturedBinding bind(View root) {
        return new ItemLibraryFeaturedBinding((LinearLayout) root);
    }
}
