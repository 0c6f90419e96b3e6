/*
 * Holds the views of one library content card from R.layout.item_library_content_item: cover,
 * premium and bookmark icons, title, author, a done label and a progress bar. Each inflate path
 * inflates detached and, when asked, adds the root to the parent; both hand the root to bind,
 * which looks up the seven children once in the constructor.
 */
package app.android.learning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/** Binding for R.layout.item_library_content_item. */
public final class ItemLibraryContentItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivPremium;
    public final AppCompatImageView ivBookmark;
    public final AppCompatTextView tvContentTitle;
    public final AppCompatTextView tvContentAuthor;
    public final AppCompatTextView tvDone;
    public final ProgressBar pbContentProgress;

    /**
     * The constructor is private, so a binding exists only through bind, which casts the root to
     * LinearLayout; a root of another type throws ClassCastException there.
     */
    private ItemLibraryContentItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivCover = rootView.findViewById(R.id.ivCover);
        this.ivPremium = rootView.findViewById(R.id.ivPremium);
        this.ivBookmark = rootView.findViewById(R.id.ivBookmark);
        this.tvContentTitle = rootView.findViewById(R.id.tvContentTitle);
        this.tvContentAuthor = rootView.findViewById(R.id.tvContentAuthor);
        this.tvDone = rootView.findViewById(R.id.tvDone);
        this.pbContentProgress = rootView.findViewById(R.id.pbContentProgress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLibraryContentItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params generated from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ItemLibraryContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_library_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLibraryContentItemBinding bind(View root) {
        return new ItemLibraryContentItemBinding((LinearLayout) root);
    }
}
