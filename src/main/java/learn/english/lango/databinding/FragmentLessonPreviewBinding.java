/*
 * Holds typed references to the views of the lesson preview layout. These include a close icon, an
 * image, title and description texts, a sections list, a button row with a continue button and
 * restart text, and two progress bars. Either inflate overload builds the tree and passes it to
 * bind. bind resolves each view through the find helper in declaration order, then calls the
 * constructor. find throws as soon as one id is absent, so bind never returns a partly filled
 * binding.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_lesson_preview: the views its callers read, looked up by id.
 */
public final class FragmentLessonPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View darkThemeSurface;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivImage;
    public final ProgressBar pbProgress;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvDesc;
    public final RecyclerView rvSections;
    public final ConstraintLayout clButtons;
    public final MaterialButton btnContinue;
    public final MaterialTextView tvRestart;
    public final ProgressBar pbExercisesLoading;

    public FragmentLessonPreviewBinding(ConstraintLayout rootView, View darkThemeSurface, AppCompatImageView ivClose, AppCompatImageView ivImage, ProgressBar pbProgress, MaterialTextView tvTitle, MaterialTextView tvDesc, RecyclerView rvSections, ConstraintLayout clButtons, MaterialButton btnContinue, MaterialTextView tvRestart, ProgressBar pbExercisesLoading) {
        this.rootView = rootView;
        this.darkThemeSurface = darkThemeSurface;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.pbProgress = pbProgress;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.rvSections = rvSections;
        this.clButtons = clButtons;
        this.btnContinue = btnContinue;
        this.tvRestart = tvRestart;
        this.pbExercisesLoading = pbExercisesLoading;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching, so the root's layout params are not
     * generated from any parent and the caller adds the view wherever it is needed.
     */
    public static FragmentLessonPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLessonPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params here; the attach happens below,
        // and it requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_lesson_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLessonPreviewBinding bind(View root) {
        // Each lookup throws on its own, so only the first absent id in this order is reported.
        // Example: if both tvTitle and btnContinue are missing, the message names tvTitle, and
        // rvSections onward are never searched.
        View darkThemeSurface = find(root, R.id.darkThemeSurface);
        AppCompatImageView ivClose = find(root, R.id.ivClose);
        AppCompatImageView ivImage = find(root, R.id.ivImage);
        ProgressBar pbProgress = find(root, R.id.pbProgress);
        MaterialTextView tvTitle = find(root, R.id.tvTitle);
        MaterialTextView tvDesc = find(root, R.id.tvDesc);
        RecyclerView rvSections = find(root, R.id.rvSections);
        ConstraintLayout clButtons = find(root, R.id.clButtons);
        MaterialButton btnContinue = find(root, R.id.btnContinue);
        MaterialTextView tvRestart = find(root, R.id.tvRestart);
        ProgressBar pbExercisesLoading = find(root, R.id.pbExercisesLoading);
        // The root is cast to ConstraintLayout only after every child was found, so a wrong root
        // type surfaces as a ClassCastException here, not as a missing-view error.
        return new FragmentLessonPreviewBinding((ConstraintLayout) root, darkThemeSurface, ivClose, ivImage, pbProgress, tvTitle, tvDesc, rvSections, clButtons, btnContinue, tvRestart, pbExercisesLoading);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/entry name so the message
            // identifies the view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
