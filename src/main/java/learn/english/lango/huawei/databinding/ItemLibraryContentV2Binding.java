/*
 * Gives typed access to a library content section: a LinearLayout root holding the section title,
 * a see-all text and the RecyclerView of its items. inflate creates the root detached, adds it to
 * parent only when asked, then binds. Lookups are plain findViewById calls, so any absent id
 * leaves its field null instead of failing.
 */
package learn.english.lango.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_content_v2. */
public final class ItemLibraryContentV2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView tvSectionTitle;
    public final AppCompatTextView seeAll;
    public final RecyclerView rvContentItems;

    private ItemLibraryContentV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvSectionTitle = rootView.findViewById(R.id.tvSectionTitle);
        this.seeAll = rootView.findViewById(R.id.seeAll);
        this.rvContentItems = rootView.findViewById(R.id.rvContentItems);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLibraryContentV2Binding inflate(LayoutInflater inflater) {
        // Without a parent, no LayoutParams are generated for the root and it is never attached.
        return inflate(inflater, null, false);
    }

    public static ItemLibraryContentV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can make LayoutParams of its type; attachToParent
        // decides separately whether addView runs.
        View root = inflater.inflate(R.layout.item_library_content_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryContentV2Binding bind(View root) {
        // The cast fails with ClassCastException if the view is not a LinearLayout.
        return new ItemLibraryContentV2Binding((LinearLayout) root);
    }
}
