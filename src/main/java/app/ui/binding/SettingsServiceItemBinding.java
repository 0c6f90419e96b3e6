/*
 * Binds one settings row from item_settings_service. inflate creates the row and attaches it if
 * asked. It then requires an arrow image and a title before exposing the root and the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

public final class SettingsServiceItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView title;

    public SettingsServiceItemBinding(ConstraintLayout rootView, AppCompatImageView icon,
                                       AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SettingsServiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the parent only supplies layout params. When attachToParent is
        // true the row is added right after, before the id checks run.
        View root = inflater.inflate(R.layout.item_settings_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // ivArrowRight is looked up first and tvTitle second. A failed lookup breaks out here with
        // id naming the missing view.
        missingId: {
            id = R.id.ivArrowRight;
            AppCompatImageView ivArrowRight = (AppCompatImageView) root.findViewById(id);
            if (ivArrowRight == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) root.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            return new SettingsServiceItemBinding((ConstraintLayout) root, ivArrowRight, tvTitle);
        }
        // Reached only through a break. The message carries the full resource name, for example
        // one ending in id/tvTitle when the title is absent.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
