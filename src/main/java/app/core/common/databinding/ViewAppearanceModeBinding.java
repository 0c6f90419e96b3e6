/*
 * Wraps one appearance-mode option row: a radio button, an image and a title. bind checks the
 * three ids in that order and builds the binding only when all are found; otherwise it throws
 * naming the first absent one. The fields are final, so a binding describes one inflated view for
 * its whole life.
 */
package app.core.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;
import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_appearance_mode, whose children are merged into the custom view that inflates it.
 */
public final class ViewAppearanceModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    private ViewAppearanceModeBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton radioButton, @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppearanceModeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radioButton;
            MaterialRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // LinearLayout fails with ClassCastException even when all ids are present.
            return new ViewAppearanceModeBinding((LinearLayout) rootView, radioButton, image, title);
        }
        // getResourceName returns the full name in package:type/entry form, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
