/*
 * Binds the main course layout: a current-course block with a title and a see-all text, a lessons
 * list, an EmptyView, and an overlay container with a notify button. Either inflate overload
 * builds the tree and hands it to bind. bind resolves each view through find in declaration order
 * and passes them to the constructor. The first id absent from the tree stops it with a
 * NullPointerException naming that resource, so it never returns a partly filled binding.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import learn.english.lango.utils.widgets.EmptyView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_main_course: the views its callers read, looked up by id.
 */
public final class FragmentMainCourseBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clCurrentCourse;
    public final MaterialTextView tvCurrentCourseTitle;
    public final MaterialTextView tvSeeAllCourses;
    public final RecyclerView rvLessons;
    public final EmptyView emptyView;
    public final LinearLayout llInDevOverlay;
    public final MaterialButton btnNotify;

    public FragmentMainCourseBinding(ConstraintLayout rootView, ConstraintLayout clCurrentCourse, MaterialTextView tvCurrentCourseTitle, MaterialTextView tvSeeAllCourses, RecyclerView rvLessons, EmptyView emptyView, LinearLayout llInDevOverlay, MaterialButton btnNotify) {
        this.rootView = rootView;
        this.clCurrentCourse = clCurrentCourse;
        this.tvCurrentCourseTitle = tvCurrentCourseTitle;
        this.tvSeeAllCourses = tvSeeAllCourses;
        this.rvLessons = rvLessons;
        this.emptyView = emptyView;
        this.llInDevOverlay = llInDevOverlay;
        this.btnNotify = btnNotify;
    }

    /**
     * Returns ConstraintLayout, narrower than ViewBinding's View, so callers holding this class
     * skip a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller decides where the root goes.
     */
    public static FragmentMainCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation; a null parent is allowed only when
     * attachToParent is false, since addView is then called on it.
     */
    public static FragmentMainCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentMainCourseBinding bind(View root) {
        // Lookups stop at the first failure. Example: if rvLessons is missing, the three
        // current-course views were found first, the message names rvLessons, and emptyView,
        // llInDevOverlay and btnNotify are never searched.
        ConstraintLayout clCurrentCourse = find(root, R.id.clCurrentCourse);
        MaterialTextView tvCurrentCourseTitle = find(root, R.id.tvCurrentCourseTitle);
        MaterialTextView tvSeeAllCourses = find(root, R.id.tvSeeAllCourses);
        RecyclerView rvLessons = find(root, R.id.rvLessons);
        EmptyView emptyView = find(root, R.id.emptyView);
        LinearLayout llInDevOverlay = find(root, R.id.llInDevOverlay);
        MaterialButton btnNotify = find(root, R.id.btnNotify);
        // Reached only when all seven children exist; the root must be a ConstraintLayout or this
        // cast throws a ClassCastException.
        return new FragmentMainCourseBinding((ConstraintLayout) root, clCurrentCourse, tvCurrentCourseTitle, tvSeeAllCourses, rvLessons, emptyView, llInDevOverlay, btnNotify);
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
