/*
 * Holds a button, a KonfettiView and one text view from a ConstraintLayout root; getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiButtonBinding2 implements ViewBinding
{
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final KonfettiView konfettiView;

    @NonNull
    public final AppCompatTextView textView;

    public KonfettiButtonBinding2(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton btnSendAgain,
            @NonNull KonfettiView konfetti,
            @NonNull AppCompatTextView infoMessage,
            @NonNull AppCompatTextView tvEmailHint
    )
    {
        this.root = root;
        // button is btnSendAgain and textView is tvEmailHint, the last argument, not infoMessage
        // before it.
        this.button = btnSendAgain;
        this.konfettiView = konfetti;
        this.textView = tvEmailHint;
    }

    @Override
    @NonNull
    public View getRoot() { return root; }
}
