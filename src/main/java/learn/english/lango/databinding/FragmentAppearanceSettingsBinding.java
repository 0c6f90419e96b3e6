/*
 * Gives typed access to the appearance-settings screen: a back arrow, a title, three
 * AppearanceModeView cards for dark, light and system, and three Space views. inflate builds the
 * view tree from the layout and then hands it to bind. bind alone checks that each of the eight
 * ids exists under the root, and it fails fast with a NullPointerException naming the first absent
 * one. The fields are final once set, and getRoot returns the inflated root.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;
import learn.english.lango.utils.widgets.AppearanceModeView;

/**
 * Binding for R.layout.fragment_appearance_settings: back arrow, title, the three mode cards and
 * the spaces around the system card.
 */
public final class FragmentAppearanceSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Space views take up room without drawing, yet they are bound like the others, so the layout
     * must still contain them or bind fails.
     */
    public final Space endSpace;

    public final AppCompatImageView ivArrowBack;

    public final AppearanceModeView modeDark;

    public final AppearanceModeView modeLight;

    public final AppearanceModeView modeSystem;

    public final Space modeSystemSpace;

    public final Space startSpace;

    public final AppCompatTextView tvTitle;

    public FragmentAppearanceSettingsBinding(ConstraintLayout rootView, Space endSpace,
            AppCompatImageView ivArrowBack, AppearanceModeView modeDark, AppearanceModeView modeLight,
            AppearanceModeView modeSystem, Space modeSystemSpace, Space startSpace,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.endSpace = endSpace;
        this.ivArrowBack = ivArrowBack;
        this.modeDark = modeDark;
        this.modeLight = modeLight;
        this.modeSystem = modeSystem;
        this.modeSystemSpace = modeSystemSpace;
        this.startSpace = startSpace;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAppearanceSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: a non-null parent only supplies layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_appearance_settings, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it; the
        // root is then added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    /**
     * The first required view missing ends the lookup with a NullPointerException naming it.
     */
    public static FragmentAppearanceSettingsBinding bind(View root) {
        // Remembers the id of the current lookup for the failure path after the block.
        int id;
        missingId: {
            // Lookups go in alphabetical order of id name, so the message names the alphabetically
            // first missing view; e.g. a layout missing both modeLight and tvTitle reports
            // modeLight.
            id = R.id.endSpace;
            Space endSpace = (Space) root.findViewById(id);
            if (endSpace == null) {
                break missingId;
            }

            id = R.id.ivArrowBack;
            AppCompatImageView ivArrowBack = (AppCompatImageView) root.findViewById(id);
            if (ivArrowBack == null) {
                break missingId;
            }

            id = R.id.modeDark;
            AppearanceModeView modeDark = (AppearanceModeView) root.findViewById(id);
            if (modeDark == null) {
                break missingId;
            }

            id = R.id.modeLight;
            AppearanceModeView modeLight = (AppearanceModeView) root.findViewById(id);
            if (modeLight == null) {
                break missingId;
            }

            id = R.id.modeSystem;
            AppearanceModeView modeSystem = (AppearanceModeView) root.findViewById(id);
            if (modeSystem == null) {
                break missingId;
            }

            id = R.id.modeSystemSpace;
            Space modeSystemSpace = (Space) root.findViewById(id);
            if (modeSystemSpace == null) {
                break missingId;
            }

            id = R.id.startSpace;
            Space startSpace = (Space) root.findViewById(id);
            if (startSpace == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The eight children and the root go to the constructor in declaration order; the root
            // cast requires a ConstraintLayout.
            return new FragmentAppearanceSettingsBinding((ConstraintLayout) root, endSpace, ivArrowBack,
                    modeDark, modeLight, modeSystem, modeSystemSpace, startSpace, tvTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
