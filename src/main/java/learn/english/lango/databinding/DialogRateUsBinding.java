/*
 * Binds the rate-us dialog layout to typed fields: a rate button, a CustomRatingBar, a CardView
 * and a close icon. bind walks the ids in a fixed order under the given root and breaks out of a
 * labeled block on the first null, so a single failure path can name it. When all four are found,
 * it wraps them together with the root.
 */
package learn.english.lango.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import tech.torravel.base.ui.widgets.rating_bar.CustomRatingBar;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.dialog_rate_us.
 */
public final class DialogRateUsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnRate;

    public final CustomRatingBar crbRating;

    /**
     * cvContent is a child found by id, unlike rootView, which is the inflated root itself.
     */
    public final CardView cvContent;

    public final AppCompatImageView ivClose;

    public DialogRateUsBinding(ConstraintLayout rootView, MaterialButton btnRate,
            CustomRatingBar crbRating, CardView cvContent, AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.btnRate = btnRate;
        this.crbRating = crbRating;
        this.cvContent = cvContent;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static DialogRateUsBinding bind(View root) {
        int id;
        // Each lookup sets id first, so whichever check breaks leaves its own id for the message;
        // e.g. a layout without crbRating reports crbRating, even if ivClose, which is checked
        // later, is also absent.
        missingId: {
            id = R.id.btnRate;
            MaterialButton btnRate = (MaterialButton) root.findViewById(id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.crbRating;
            CustomRatingBar crbRating = (CustomRatingBar) root.findViewById(id);
            if (crbRating == null) {
                break missingId;
            }

            id = R.id.cvContent;
            CardView cvContent = (CardView) root.findViewById(id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) root.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // All four children are non-null here; the cast of root to ConstraintLayout is the
            // last check that can fail.
            return new DialogRateUsBinding((ConstraintLayout) root, btnRate, crbRating, cvContent,
                    ivClose);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
