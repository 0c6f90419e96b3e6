/*
 * Binds a settings row from item_settings_user_field that shows a field title, its value and an
 * arrow image. inflate resolves all three children by id, in order, and builds the binding only
 * when every one of them exists.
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

public final class SettingsUserFieldItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivArrowRight;

  public final AppCompatTextView tvFieldTitle;

  public final AppCompatTextView tvValue;

  /**
   * arrow, fieldTitle and value map to ivArrowRight, tvFieldTitle and tvValue. There are no null
   * checks, so direct callers must pass views that were already found.
   */
  public SettingsUserFieldItemBinding(ConstraintLayout rootView, AppCompatImageView arrow,
                                      AppCompatTextView fieldTitle, AppCompatTextView value) {
    this.rootView = rootView;
    this.ivArrowRight = arrow;
    this.tvFieldTitle = fieldTitle;
    this.tvValue = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SettingsUserFieldItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params during inflation. The manual addView runs before the
    // lookups, so the row stays attached even if a later lookup throws.
    View root = inflater.inflate(R.layout.item_settings_user_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = (AppCompatImageView) root.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tvFieldTitle;
      AppCompatTextView tvFieldTitle = (AppCompatTextView) root.findViewById(id);
      if (tvFieldTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = (AppCompatTextView) root.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new SettingsUserFieldItemBinding((ConstraintLayout) root, ivArrowRight,
          tvFieldTitle, tvValue);
    }
    // id holds whichever of ivArrowRight, tvFieldTitle or tvValue was found missing first. For
    // example, with the value view absent the message ends in id/tvValue.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
