/*
 * Holds an accept button, a linear list of items, a scroll view, and title and description texts,
 * under a ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonAccept;
    @NonNull
    public final LinearLayout linearItems;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView textDescription;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * A Guideline sits between linearItems and scrollView. textTitle comes before textDescription,
     * and since the two share a type their order at the call site decides which is which.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonAccept,
                           @NonNull LinearLayout linearItems, @NonNull Guideline guidelineHalf,
                           @NonNull ScrollView scrollView, @NonNull AppCompatTextView textTitle,
                           @NonNull AppCompatTextView textDescription) {
        this.rootLayout = root;
        this.buttonAccept = buttonAccept;
        // linearItems is the third argument, right after the button.
        this.linearItems = linearItems;
        this.scrollView = scrollView;
        this.textDescription = textDescription;
        this.textTitle = textTitle;
    }

    /**
     * Final root field, set by the constructor above.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
