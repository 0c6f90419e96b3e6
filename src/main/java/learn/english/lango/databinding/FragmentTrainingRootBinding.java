/*
 * Holds the root ConstraintLayout of fragment_training_root with a toolbar container, two image
 * views (ivCloseTraining and ivHack) and a ProgressBar. inflate creates the layout and delegates
 * to bind. bind finds the four children by id and returns a binding only when every one of them is
 * present. Callers reach the views through the final fields and use getRoot() as the screen's
 * view.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_training_root.
 */
public final class FragmentTrainingRootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivCloseTraining;
    public final AppCompatImageView ivHack;
    public final ProgressBar pbTrainingProgress;
    public final ConstraintLayout toolbar;

    public FragmentTrainingRootBinding(ConstraintLayout rootView, AppCompatImageView ivCloseTraining, AppCompatImageView ivHack, ProgressBar pbTrainingProgress, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.ivCloseTraining = ivCloseTraining;
        this.ivHack = ivHack;
        this.pbTrainingProgress = pbTrainingProgress;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentTrainingRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets the parent's layout params without being attached here. It is attached
        // just below only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_training_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentTrainingRootBinding bind(View root) {
        // A break leaves the labelled block with id still set to the last id tried. If only the
        // toolbar is missing, the first three lookups succeed and the exception names
        // R.id.toolbar.
        int id;
        missingId: {
            id = R.id.ivCloseTraining;
            AppCompatImageView ivCloseTraining = root.findViewById(id);
            if (ivCloseTraining == null) {
                break missingId;
            }

            id = R.id.ivHack;
            AppCompatImageView ivHack = root.findViewById(id);
            if (ivHack == null) {
                break missingId;
            }

            id = R.id.pbTrainingProgress;
            ProgressBar pbTrainingProgress = root.findViewById(id);
            if (pbTrainingProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = root.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // bind requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException at this cast.
            return new FragmentTrainingRootBinding((ConstraintLayout) root, ivCloseTraining, ivHack, pbTrainingProgress, toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
