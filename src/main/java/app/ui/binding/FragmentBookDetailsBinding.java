/*
 * Holds typed references to the views of the book details layout, so the fragment reads them as
 * fields instead of looking them up each time. inflate creates the layout and hands it to bind.
 * bind checks each of the eighteen child ids in a fixed order and builds the binding only when
 * every one is found. getRoot gives back the CoordinatorLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_book_details: the book's header (cover, title, author, level,
 * progress, description, bookmark and back), the reading button, the chapter list with its
 * "download all" icon, and the loading and empty states.
 */
public final class FragmentBookDetailsBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the inflated root to CoordinatorLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    public final CoordinatorLayout rootView;

    public final ImageView ivBookmark;

    public final TextView tvDescription;

    public final TextView tvBookTitle;

    public final TextView tvBookAuthor;

    public final TextView tvLevel;

    public final TextView tvDone;

    public final ProgressBar pbBookProgress;

    public final ImageView ivBlurBackground;

    public final ImageView ivBookCover;

    public final ProgressBar pbDetailsLoading;

    public final ConstraintLayout clEmptyState;

    public final Button btnStartReading;

    public final TextView tvChaptersTitle;

    public final ImageView ivDownloadAll;

    public final RecyclerView rvChapters;

    public final Button btnEmptyStateAction;

    public final ImageView ivBack;

    public final FrameLayout layoutBookCover;

    /**
     * Stores the views as given, with no checks of its own. bind calls it only after every lookup
     * has returned a view.
     */
    public FragmentBookDetailsBinding(CoordinatorLayout rootView, ImageView ivBookmark, TextView tvDescription, TextView tvBookTitle, TextView tvBookAuthor, TextView tvLevel, TextView tvDone, ProgressBar pbBookProgress, ImageView ivBlurBackground, ImageView ivBookCover, ProgressBar pbDetailsLoading, ConstraintLayout clEmptyState, Button btnStartReading, TextView tvChaptersTitle, ImageView ivDownloadAll, RecyclerView rvChapters, Button btnEmptyStateAction, ImageView ivBack, FrameLayout layoutBookCover) {
        this.rootView = rootView;
        this.ivBookmark = ivBookmark;
        this.tvDescription = tvDescription;
        this.tvBookTitle = tvBookTitle;
        this.tvBookAuthor = tvBookAuthor;
        this.tvLevel = tvLevel;
        this.tvDone = tvDone;
        this.pbBookProgress = pbBookProgress;
        this.ivBlurBackground = ivBlurBackground;
        this.ivBookCover = ivBookCover;
        this.pbDetailsLoading = pbDetailsLoading;
        this.clEmptyState = clEmptyState;
        this.btnStartReading = btnStartReading;
        this.tvChaptersTitle = tvChaptersTitle;
        this.ivDownloadAll = ivDownloadAll;
        this.rvChapters = rvChapters;
        this.btnEmptyStateAction = btnEmptyStateAction;
        this.ivBack = ivBack;
        this.layoutBookCover = layoutBookCover;
    }

    @Override
    public View getRoot() {
        // This is the same object that was passed to bind, returned as the View the ViewBinding
        // contract asks for.
        return rootView;
    }

    public static FragmentBookDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root's layout attributes
        // resolve against the parent's LayoutParams without adding the root yet. A null parent
        // leaves those attributes unapplied.
        View root = inflater.inflate(R.layout.fragment_book_details, parent, false);
        // The root is added to parent before bind runs. parent must not be null when
        // attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view; the first one missing ends with a NullPointerException naming it. */
    public static FragmentBookDetailsBinding bind(View root) {
        // Holds the id of the view being looked up, so that when a lookup breaks out of the block,
        // id still names the view that was not found.
        int id;
        // Every break jumps past the return to the throw below, and only a full run reaches the
        // constructor. For example, if both tvLevel and ivBack are absent, the block is left with
        // id set to R.id.tvLevel, so only tvLevel is reported.
        missingId: {
            id = R.id.ivBookmark;
            ImageView ivBookmark = root.findViewById(id);
            if (ivBookmark == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = root.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvBookTitle;
            TextView tvBookTitle = root.findViewById(id);
            if (tvBookTitle == null) {
                break missingId;
            }

            id = R.id.tvBookAuthor;
            TextView tvBookAuthor = root.findViewById(id);
            if (tvBookAuthor == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            TextView tvLevel = root.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tvDone;
            TextView tvDone = root.findViewById(id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.pbBookProgress;
            ProgressBar pbBookProgress = root.findViewById(id);
            if (pbBookProgress == null) {
                break missingId;
            }

            id = R.id.ivBlurBackground;
            ImageView ivBlurBackground = root.findViewById(id);
            if (ivBlurBackground == null) {
                break missingId;
            }

            id = R.id.ivBookCover;
            ImageView ivBookCover = root.findViewById(id);
            if (ivBookCover == null) {
                break missingId;
            }

            id = R.id.pbDetailsLoading;
            ProgressBar pbDetailsLoading = root.findViewById(id);
            if (pbDetailsLoading == null) {
                break missingId;
            }

            id = R.id.clEmptyState;
            ConstraintLayout clEmptyState = root.findViewById(id);
            if (clEmptyState == null) {
                break missingId;
            }

            id = R.id.btnStartReading;
            Button btnStartReading = root.findViewById(id);
            if (btnStartReading == null) {
                break missingId;
            }

            id = R.id.tvChaptersTitle;
            TextView tvChaptersTitle = root.findViewById(id);
            if (tvChaptersTitle == null) {
                break missingId;
            }

            id = R.id.ivDownloadAll;
            ImageView ivDownloadAll = root.findViewById(id);
            if (ivDownloadAll == null) {
                break missingId;
            }

            id = R.id.rvChapters;
            RecyclerView rvChapters = root.findViewById(id);
            if (rvChapters == null) {
                break missingId;
            }

            id = R.id.btnEmptyStateAction;
            Button btnEmptyStateAction = root.findViewById(id);
            if (btnEmptyStateAction == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutBookCover;
            FrameLayout layoutBookCover = root.findViewById(id);
            if (layoutBookCover == null) {
                break missingId;
            }

            // findViewById searches the whole tree under root, so these views may sit at any
            // depth. The root itself is cast, not looked up.
            return new FragmentBookDetailsBinding((CoordinatorLayout) root, ivBookmark, tvDescription, tvBookTitle, tvBookAuthor, tvLevel, tvDone, pbBookProgress, ivBlurBackground, ivBookCover, pbDetailsLoading, clEmptyState, btnStartReading, tvChaptersTitle, ivDownloadAll, rvChapters, btnEmptyStateAction, ivBack, layoutBookCover);
        }
        // getResourceName gives the full name in package:type/entry form, which in the case above
        // ends in id/tvLevel.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
