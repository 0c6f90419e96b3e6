/*
 * Binds one chapter row from item_chapter: a status icon, a download progress bar and two text
 * lines. inflate creates the row and adds it to the parent if asked. It then resolves each child
 * by id in a fixed order and builds the binding, throwing if any child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

public final class ChapterItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivStatus;

    public final ProgressBar pbDownloading;

    public final AppCompatTextView tvChapterName;

    public final AppCompatTextView tvChapterTitle;

    /**
     * The parameters status, progress, name and title go to the fields ivStatus, pbDownloading,
     * tvChapterName and tvChapterTitle.
     */
    public ChapterItemBinding(ConstraintLayout rootView, FrameLayout icons, AppCompatImageView status,
                               ProgressBar progress, AppCompatTextView name, AppCompatTextView title) {
        this.rootView = rootView;
        this.ivStatus = status;
        this.pbDownloading = progress;
        this.tvChapterName = name;
        this.tvChapterTitle = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent set to false still lets parent supply layout params. The
        // row is added by hand below only when asked, and in that case parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Lookups run in the order flIcons, ivStatus, pbDownloading, tvChapterName,
        // tvChapterTitle. The first null breaks out with id still set to that view, so only that
        // one is reported.
        missingId: {
            id = R.id.flIcons;
            FrameLayout flIcons = (FrameLayout) root.findViewById(id);
            if (flIcons == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = (AppCompatImageView) root.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.pbDownloading;
            ProgressBar pbDownloading = (ProgressBar) root.findViewById(id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.tvChapterName;
            AppCompatTextView tvChapterName = (AppCompatTextView) root.findViewById(id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tvChapterTitle;
            AppCompatTextView tvChapterTitle = (AppCompatTextView) root.findViewById(id);
            if (tvChapterTitle == null) {
                break missingId;
            }

            return new ChapterItemBinding((ConstraintLayout) root, flIcons, ivStatus, pbDownloading,
                    tvChapterName, tvChapterTitle);
        }
        // Reached only through a break, after the root has already been added to parent if that
        // was requested.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
