package learn.english.lango.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import learn.english.lango.huawei.R;

/**
 * The views of an onboarding question with a list of choices (title, rvList and Continue of
 * view_ob_choices_continue), shared by the bindings of the layouts built that way.
 */
public abstract class ObQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView tvTitle;
    public final RecyclerView rvList;
    public final MaterialButton btnContinue;

    /** Throws NullPointerException naming the first view the layout lacks. */
    protected ObQuestionBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.tvTitle = require(rootView, R.id.tvTitle, "tvTitle");
        this.rvList = require(rootView, R.id.rvList, "rvList");
        this.btnContinue = require(rootView, R.id.btnContinue, "btnContinue");
    }

    private static <T extends View> T require(View rootView, int id, String name) {
        T view = rootView.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + name);
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
