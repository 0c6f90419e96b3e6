/*
 * Gives typed access to the views of one library content item under its LinearLayout root: the
 * cover, premium and bookmark icons, the title and author, a progress bar and a percentage text.
 * inflate always inflates detached and adds the root to parent only when asked. bind casts the
 * view and the constructor fills each field by id. No lookup is checked here, so a field is null
 * when the layout lacks that id.
 */
package learn.english.lango.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_content_item_v2. */
public final class ItemLibraryContentItemV2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivPremium;
    public final AppCompatImageView ivBookmark;
    public final AppCompatTextView tvContentTitle;
    public final AppCompatTextView tvContentAuthor;
    public final ProgressBar pbContentProgress;
    public final AppCompatTextView tvPercentage;

    private ItemLibraryContentItemV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivCover = rootView.findViewById(R.id.ivCover);
        this.ivPremium = rootView.findViewById(R.id.ivPremium);
        this.ivBookmark = rootView.findViewById(R.id.ivBookmark);
        this.tvContentTitle = rootView.findViewById(R.id.tvContentTitle);
        this.tvContentAuthor = rootView.findViewById(R.id.tvContentAuthor);
        this.pbContentProgress = rootView.findViewById(R.id.pbContentProgress);
        this.tvPercentage = rootView.findViewById(R.id.tvPercentage);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater creates no LayoutParams from the root's layout attributes, and
     * nothing is attached.
     */
    public static ItemLibraryContentItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLibraryContentItemV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams of the parent's type for
        // the root without attaching it; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_library_content_item_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryContentItemV2Binding bind(View root) {
        // A root that is not a LinearLayout fails here with ClassCastException before any lookup
        // runs.
        return new ItemLibraryContentItemV2Binding((LinearLayout) root);
    }
}
