/*
 * Binds the lesson root layout: a toolbar holding a close icon, a lesson progress bar and an
 * image, plus a FragmentContainerView that hosts fragments. inflate builds the tree and calls
 * bind. bind looks up each view through find in a fixed order and passes them to the constructor,
 * throwing a NullPointerException at the first id the tree lacks.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_lesson_root: the views its callers read, looked up by id.
 */
public final class FragmentLessonRootBinding implements ViewBinding {
    /**
     * Typed as plain View, and bind stores root without a cast, so this binding accepts any
     * top-level view type.
     */
    public final View rootView;

    public final ConstraintLayout toolbar;
    public final AppCompatImageView ivCloseLesson;
    public final ProgressBar pbLessonProgress;
    public final AppCompatImageView ivHack;
    public final FragmentContainerView navContainerLessonRoot;

    public FragmentLessonRootBinding(View rootView, ConstraintLayout toolbar, AppCompatImageView ivCloseLesson, ProgressBar pbLessonProgress, AppCompatImageView ivHack, FragmentContainerView navContainerLessonRoot) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivCloseLesson = ivCloseLesson;
        this.pbLessonProgress = pbLessonProgress;
        this.ivHack = ivHack;
        this.navContainerLessonRoot = navContainerLessonRoot;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLessonRootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params during inflation; it must be non-null when
     * attachToParent is true because addView is then called on it.
     */
    public static FragmentLessonRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lesson_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentLessonRootBinding bind(View root) {
        // Lookups stop at the first failure. Example: if ivCloseLesson is missing, toolbar was
        // already found, the error names ivCloseLesson, and the remaining three are never
        // searched.
        ConstraintLayout toolbar = find(root, R.id.toolbar);
        AppCompatImageView ivCloseLesson = find(root, R.id.ivCloseLesson);
        ProgressBar pbLessonProgress = find(root, R.id.pbLessonProgress);
        AppCompatImageView ivHack = find(root, R.id.ivHack);
        FragmentContainerView navContainerLessonRoot = find(root, R.id.navContainerLessonRoot);
        return new FragmentLessonRootBinding(root, toolbar, ivCloseLesson, pbLessonProgress, ivHack, navContainerLessonRoot);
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
