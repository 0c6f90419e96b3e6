/*
 * Binds the native-language layout: a LinearLayout root, a title, a RecyclerView of languages and
 * Continue. inflate builds the view tree and passes it to bind. bind finds the three children in
 * order and then calls the private constructor.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_ob_native_language: the title, the language list and Continue.
 */
public final class FragmentObNativeLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView tvTitle;
    /**
     * The RecyclerView is bound as found; its adapter and layout manager are not set anywhere in
     * this class.
     */
    public final RecyclerView rvList;
    public final MaterialButton btnContinue;

    private FragmentObNativeLanguageBinding(LinearLayout rootView, AppCompatTextView tvTitle, RecyclerView rvList, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvList = rvList;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so parent's layout params apply, then calls addView only when
     * attachToParent is true; that path requires a non-null parent.
     */
    public static FragmentObNativeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ob_native_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentObNativeLanguageBinding bind(View rootView) {
        // Lookups stop at the first null, so if rvList is missing, tvTitle has been found and the
        // message names rvList.
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        RecyclerView rvList = rootView.findViewById(R.id.rvList);
        if (rvList == null) throw new NullPointerException("Missing required view with ID: rvList");
        MaterialButton btnContinue = rootView.findViewById(R.id.btnContinue);
        if (btnContinue == null) throw new NullPointerException("Missing required view with ID: btnContinue");
        // The LinearLayout cast happens only after every child is found; a root of another type
        // throws ClassCastException.
        return new FragmentObNativeLanguageBinding((LinearLayout) rootView, tvTitle, rvList, btnContinue);
    }
}
