/*
 * Builds or wraps the lesson-section card and keeps its MaterialCardView root along with two image
 * views and two text views. Each view is found by id once. Both inflate overloads end in bind.
 * bind resolves the four children through find in a fixed order and throws at the first id it
 * cannot find, so a half-filled binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_lesson_section: the views its callers read, looked up by id.
 */
public final class ItemListLessonSectionBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatImageView ivImage;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvDesc;
    public final AppCompatImageView ivCompleted;

    public ItemListLessonSectionBinding(MaterialCardView rootView, AppCompatImageView ivImage, MaterialTextView tvTitle, MaterialTextView tvDesc, AppCompatImageView ivCompleted) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.ivCompleted = ivCompleted;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemListLessonSectionBinding inflate(LayoutInflater inflater) {
        // No parent means no layout params are built for the root, and the card is returned
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ItemListLessonSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching happens separately below, so the
        // method always returns the inflated card, never the parent.
        View root = inflater.inflate(R.layout.item_list_lesson_section, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ItemListLessonSectionBinding bind(View root) {
        // The lookups run in this order, so if several ids are missing, only the first one here is
        // named in the exception.
        AppCompatImageView ivImage = find(root, R.id.ivImage);
        MaterialTextView tvTitle = find(root, R.id.tvTitle);
        MaterialTextView tvDesc = find(root, R.id.tvDesc);
        AppCompatImageView ivCompleted = find(root, R.id.ivCompleted);
        // The root is cast to MaterialCardView, so the layout's top element must be that type or a
        // subclass of it.
        return new ItemListLessonSectionBinding((MaterialCardView) root, ivImage, tvTitle, tvDesc, ivCompleted);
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
