/*
 * Holds the root ConstraintLayout of fragment_training_finished and seven child views: a Lottie
 * animation, a sheet, a subtitle text, a weekday RecyclerView, a positive button, a negative
 * button and a KonfettiView. inflate creates the tree and passes its root to bind. bind looks up
 * every child by id and builds the binding only when all seven are present. After that, the
 * binding is a fixed set of references that callers read from its public final fields.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import nl.dionsegijn.konfetti.KonfettiView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_training_finished.
 */
public final class FragmentTrainingFinishedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView ivDog;
    public final ConstraintLayout sheet;
    public final AppCompatTextView tvSubtitle;
    public final RecyclerView rvWeekdays;
    public final MaterialButton btnPositive;
    public final MaterialButton btnNegative;
    public final KonfettiView konfettiView;

    public FragmentTrainingFinishedBinding(ConstraintLayout rootView, LottieAnimationView ivDog, ConstraintLayout sheet, AppCompatTextView tvSubtitle, RecyclerView rvWeekdays, MaterialButton btnPositive, MaterialButton btnNegative, KonfettiView konfettiView) {
        this.rootView = rootView;
        this.ivDog = ivDog;
        this.sheet = sheet;
        this.tvSubtitle = tvSubtitle;
        this.rvWeekdays = rvWeekdays;
        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.konfettiView = konfettiView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentTrainingFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes parent's layout params without being attached; it is added to parent only
        // when attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_training_finished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static FragmentTrainingFinishedBinding bind(View root) {
        // Inside the labelled block, each break skips the return and drops to the throw. id still
        // holds the id of the lookup that failed. If rvWeekdays is missing, for example, ivDog,
        // sheet and tvSubtitle were found, the last three lookups never run, and the message names
        // rvWeekdays.
        int id;
        missingId: {
            id = R.id.ivDog;
            LottieAnimationView ivDog = root.findViewById(id);
            if (ivDog == null) {
                break missingId;
            }

            id = R.id.sheet;
            ConstraintLayout sheet = root.findViewById(id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = root.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.rvWeekdays;
            RecyclerView rvWeekdays = root.findViewById(id);
            if (rvWeekdays == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            MaterialButton btnPositive = root.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.btnNegative;
            MaterialButton btnNegative = root.findViewById(id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.konfettiView;
            KonfettiView konfettiView = root.findViewById(id);
            if (konfettiView == null) {
                break missingId;
            }

            // The views are passed in declaration order. Casting root means the layout's top
            // element must be a ConstraintLayout, or this throws ClassCastException.
            return new FragmentTrainingFinishedBinding((ConstraintLayout) root, ivDog, sheet, tvSubtitle, rvWeekdays, btnPositive, btnNegative, konfettiView);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the view rather than a bare integer.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
