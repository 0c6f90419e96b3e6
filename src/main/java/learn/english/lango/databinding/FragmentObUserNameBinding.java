/*
 * Holds the four views of the onboarding name screen, found by id under a LinearLayout root. The
 * only way to get an instance is bind, which checks each view in a fixed order and passes them to
 * the private constructor. There is no inflate, so the caller inflates the layout and supplies its
 * top view.
 */
package learn.english.lango.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_user_name: the title, the name field, its error and Continue.
 */
public final class FragmentObUserNameBinding implements ViewBinding {
    /**
     * Kept privately and returned by getRoot. It is the same object that was passed to bind.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView tvTitle;
    public final AppCompatEditText etName;
    public final AppCompatTextView tvInvalidName;
    public final MaterialButton btnContinue;

    private FragmentObUserNameBinding(LinearLayout rootView, AppCompatTextView tvTitle, AppCompatEditText etName, AppCompatTextView tvInvalidName, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etName = etName;
        this.tvInvalidName = tvInvalidName;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObUserNameBinding bind(View rootView) {
        // Lookups run in this order: title, name field, error text, button. Only the first missing
        // id is reported, and the message uses the bare id name rather than the full resource
        // name.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        AppCompatEditText etName = rootView.findViewById(R.id.etName);
        if (etName == null) throw new NullPointerException("Missing required view with ID: etName");
        AppCompatTextView tvInvalidName = rootView.findViewById(R.id.tvInvalidName);
        if (tvInvalidName == null) throw new NullPointerException("Missing required view with ID: tvInvalidName");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        // Reached only after all four lookups succeed. The cast then requires the layout's top
        // view to be a LinearLayout, and any other root type throws ClassCastException at this
        // point.
        return new FragmentObUserNameBinding((LinearLayout) rootView, tvTitle, etName, tvInvalidName, btnContinue);
    }
}
