/*
 * Binds the item_list_course card. inflate creates it, and bind fetches its nine views through one
 * find helper that turns any absent id into a NullPointerException. The views are then kept
 * together with the MaterialCardView root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_course: the views its callers read, looked up by id.
 */
public final class ItemListCourseBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final AppCompatImageView ivImage;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvDesc;
    public final MaterialTextView tvCourseId;
    public final ProgressBar pbProgress;
    public final AppCompatImageView ivStatus;
    public final MaterialButton btnContinue;
    public final MaterialTextView tvLessonProgressCount;
    /**
     * A plain View, so callers get no widget-specific methods on it.
     */
    public final View vInDevelopment;

    public ItemListCourseBinding(MaterialCardView rootView, AppCompatImageView ivImage, MaterialTextView tvTitle, MaterialTextView tvDesc, MaterialTextView tvCourseId, ProgressBar pbProgress, AppCompatImageView ivStatus, MaterialButton btnContinue, MaterialTextView tvLessonProgressCount, View vInDevelopment) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvCourseId = tvCourseId;
        this.pbProgress = pbProgress;
        this.ivStatus = ivStatus;
        this.btnContinue = btnContinue;
        this.tvLessonProgressCount = tvLessonProgressCount;
        this.vInDevelopment = vInDevelopment;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes have nothing to resolve against and are not
     * turned into LayoutParams.
     */
    public static ItemListCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because addView is called on it.
     */
    public static ItemListCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ItemListCourseBinding bind(View root) {
        // The lookups run top to bottom and the first absent view throws, so ivImage is checked
        // before any other.
        AppCompatImageView ivImage = find(root, R.id.ivImage);
        MaterialTextView tvTitle = find(root, R.id.tvTitle);
        MaterialTextView tvDesc = find(root, R.id.tvDesc);
        MaterialTextView tvCourseId = find(root, R.id.tvCourseId);
        ProgressBar pbProgress = find(root, R.id.pbProgress);
        AppCompatImageView ivStatus = find(root, R.id.ivStatus);
        MaterialButton btnContinue = find(root, R.id.btnContinue);
        MaterialTextView tvLessonProgressCount = find(root, R.id.tvLessonProgressCount);
        View vInDevelopment = find(root, R.id.vInDevelopment);
        return new ItemListCourseBinding((MaterialCardView) root, ivImage, tvTitle, tvDesc, tvCourseId, pbProgress, ivStatus, btnContinue, tvLessonProgressCount, vInDevelopment);
    }

    /**
     * The cast to T is erased at runtime. A view of the wrong type passes here and fails with
     * ClassCastException at the assignment in bind instead.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // getResourceName turns the id into its full resource name for the message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
