/*
 * Binds four text rows in a LinearLayout, and getRoot returns the LinearLayout. The optional
 * rowDivider argument has no field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextQuadBinding implements ViewBinding
{
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    public LinearTextQuadBinding(
            @NonNull LinearLayout root,
            @Nullable View rowDivider,
            @NonNull AppCompatTextView tvEffectiveSessionRow,
            @NonNull AppCompatTextView tvLuckySessionRow,
            @NonNull AppCompatTextView tvStreakRow,
            @NonNull AppCompatTextView tvTotalWordsRow
    )
    {
        this.root = root;
        // Fields follow argument order: tvEffectiveSessionRow, tvLuckySessionRow, tvStreakRow and
        // tvTotalWordsRow fill textView through fourthTextView.
        this.textView = tvEffectiveSessionRow;
        this.secondTextView = tvLuckySessionRow;
        this.thirdTextView = tvStreakRow;
        this.fourthTextView = tvTotalWordsRow;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }
}
