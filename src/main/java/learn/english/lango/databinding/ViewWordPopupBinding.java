/*
 * Gives typed access to the ten views of the word popup, merged into a parent that becomes the
 * root. The class also hosts find, the checked lookup that ViewSentencePopupBinding shares.
 * inflate attaches the layout and calls bind, and bind only constructs. The constructor resolves
 * each field by id through find, so it either yields ten non-null views or throws.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_word_popup, merged into the WordPopupView: the popup card (word, its
 * translations, speak and close buttons, the "I know" / "To learn" toggle) and its tongue.
 */
public final class ViewWordPopupBinding implements ViewBinding {
    public final View rootView;
    public final MaterialButton btnIKnow;
    public final MaterialButton btnToLearn;
    public final AppCompatImageView ivPlayWord;
    public final AppCompatImageView ivTongue;
    public final AppCompatImageView ivWordPopupClose;
    public final LinearLayout popupLayout;
    public final AppCompatTextView tvWord;
    public final AppCompatTextView tvWordDescription;
    public final AppCompatTextView tvWordTranslation;
    public final MaterialButtonToggleGroup wordStatusGroup;

    /**
     * The lookups run in field order, so if both btnIKnow and a later id are absent, the exception
     * names btnIKnow.
     */
    private ViewWordPopupBinding(View rootView) {
        this.rootView = rootView;
        btnIKnow = find(rootView, R.id.btnIKnow);
        btnToLearn = find(rootView, R.id.btnToLearn);
        ivPlayWord = find(rootView, R.id.ivPlayWord);
        ivTongue = find(rootView, R.id.ivTongue);
        ivWordPopupClose = find(rootView, R.id.ivWordPopupClose);
        popupLayout = find(rootView, R.id.popupLayout);
        tvWord = find(rootView, R.id.tvWord);
        tvWordDescription = find(rootView, R.id.tvWordDescription);
        tvWordTranslation = find(rootView, R.id.tvWordTranslation);
        wordStatusGroup = find(rootView, R.id.wordStatusGroup);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout's merged views into [parent], which becomes the root. */
    public static ViewWordPopupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, which a merge layout requires; a null
        // parent is rejected first with its own message.
        inflater.inflate(R.layout.view_word_popup, parent);
        return bind(parent);
    }

    /**
     * Only constructs; all lookups and failures happen in the constructor.
     */
    public static ViewWordPopupBinding bind(View rootView) {
        return new ViewWordPopupBinding(rootView);
    }

    /** The view with [id]; a missing one fails with the resource's name. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        // View.findViewById also checks root itself, not only its descendants, so root may be
        // returned when it carries the id.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package, type and entry name of the id, so the
            // message points at the exact resource.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure, so a view of the wrong class is not caught
        // here; it fails with ClassCastException where the result is assigned to a typed field.
        return (T) view;
    }
}
