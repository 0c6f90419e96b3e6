/*
 * Holds typed references to the book details screen: cover, back and bookmark icons, title,
 * author, level and description text, a progress bar with its percentage, a chapter RecyclerView,
 * a start-reading button, a second progress bar, and a LinearLayout with its own button. Here the
 * private constructor does the lookups itself, and bind only calls it. Every lookup goes through
 * find, which hands the work to ViewWordPopupBinding.find. The root is a FrameLayout.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_book_details_v2 (the reworked book details): the views its
 * fragment reads, looked up by id.
 */
public final class FragmentBookDetailsV2Binding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView ivBookCover;
    public final ImageView ivBack;
    public final ImageView ivBookmark;
    public final TextView tvBookTitle;
    public final TextView tvBookAuthor;
    public final TextView tvLevel;
    public final ProgressBar pbBookProgress;
    public final TextView progressPercentage;
    public final TextView tvDescription;
    public final TextView tvChaptersTitle;
    public final RecyclerView rvChapters;
    public final Button btnStartReading;
    public final ProgressBar pbDetailsLoading;
    public final LinearLayout clEmptyState;
    public final Button btnEmptyStateAction;

    /**
     * Private, so instances come only from bind; the fields are filled in declaration order.
     */
    private FragmentBookDetailsV2Binding(View root) {
        // Casting first means a root that is not a FrameLayout fails before any child is looked
        // up.
        this.rootView = (FrameLayout) root;
        // find is generic, so the type each result must have is taken from the field it is
        // assigned to.
        this.ivBookCover = find(root, R.id.ivBookCover);
        this.ivBack = find(root, R.id.ivBack);
        this.ivBookmark = find(root, R.id.ivBookmark);
        this.tvBookTitle = find(root, R.id.tvBookTitle);
        this.tvBookAuthor = find(root, R.id.tvBookAuthor);
        this.tvLevel = find(root, R.id.tvLevel);
        this.pbBookProgress = find(root, R.id.pbBookProgress);
        this.progressPercentage = find(root, R.id.progressPercentage);
        this.tvDescription = find(root, R.id.tvDescription);
        this.tvChaptersTitle = find(root, R.id.tvChaptersTitle);
        this.rvChapters = find(root, R.id.rvChapters);
        this.btnStartReading = find(root, R.id.btnStartReading);
        this.pbDetailsLoading = find(root, R.id.pbDetailsLoading);
        this.clEmptyState = find(root, R.id.clEmptyState);
        this.btnEmptyStateAction = find(root, R.id.btnEmptyStateAction);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBookDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; any attaching is done by addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_book_details_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentBookDetailsV2Binding bind(View root) {
        // All lookups happen in the constructor, and whatever find throws passes straight out of
        // here.
        return new FragmentBookDetailsV2Binding(root);
    }

    /**
     * T is inferred at each call site from the field being assigned and is passed on unchanged to
     * ViewWordPopupBinding.find.
     */
    private static <T extends View> T find(View root, int id) {
        return ViewWordPopupBinding.find(root, id);
    }
}
