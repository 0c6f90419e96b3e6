/*
 * Holds the root ConstraintLayout of fragment_vocabulary and twelve children: an app bar, a learn
 * and a revise button with their badge texts, a CardStackView, a words RecyclerView, a button
 * container, two ConstraintLayout Groups and two plain Views. Both inflate overloads end in bind.
 * bind fetches every child through find, and a single missing id stops it. The binding then serves
 * as a fixed table of views for the screen's code.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.yuyakaido.android.cardstackview.CardStackView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_vocabulary: the views its callers read, looked up by id.
 */
public final class FragmentVocabularyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppBarLayout appBar;
    public final MaterialButton btnLearn;
    public final MaterialButton btnRevise;
    public final TextView tvBadgeLearn;
    public final TextView tvBadgeRevise;
    public final CardStackView cardStackView;
    public final RecyclerView rvWords;
    /**
     * secretToolbar and vGradientBackground are typed as plain View, so callers can use only View
     * methods on them unless they cast.
     */
    public final View secretToolbar;
    public final ConstraintLayout clButtons;
    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so setting a
     * group's visibility affects all of those views together.
     */
    public final Group groupContent;
    public final Group groupEmptyState;
    public final View vGradientBackground;

    public FragmentVocabularyBinding(ConstraintLayout rootView, AppBarLayout appBar, MaterialButton btnLearn, MaterialButton btnRevise, TextView tvBadgeLearn, TextView tvBadgeRevise, CardStackView cardStackView, RecyclerView rvWords, View secretToolbar, ConstraintLayout clButtons, Group groupContent, Group groupEmptyState, View vGradientBackground) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnLearn = btnLearn;
        this.btnRevise = btnRevise;
        this.tvBadgeLearn = tvBadgeLearn;
        this.tvBadgeRevise = tvBadgeRevise;
        this.cardStackView = cardStackView;
        this.rvWords = rvWords;
        this.secretToolbar = secretToolbar;
        this.clButtons = clButtons;
        this.groupContent = groupContent;
        this.groupEmptyState = groupEmptyState;
        this.vGradientBackground = vGradientBackground;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentVocabularyBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params, and the caller is left to attach
        // it.
        return inflate(inflater, null, false);
    }

    public static FragmentVocabularyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root gets parent's layout params without being attached here. It is added to parent
        // below only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vocabulary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentVocabularyBinding bind(View root) {
        // The twelve lookups run top to bottom. If both badge texts were missing, for example,
        // only tvBadgeLearn would be named, because the first failing find throws before the next
        // lookup runs.
        AppBarLayout appBar = find(root, R.id.appBar);
        MaterialButton btnLearn = find(root, R.id.btnLearn);
        MaterialButton btnRevise = find(root, R.id.btnRevise);
        TextView tvBadgeLearn = find(root, R.id.tvBadgeLearn);
        TextView tvBadgeRevise = find(root, R.id.tvBadgeRevise);
        CardStackView cardStackView = find(root, R.id.cardStackView);
        RecyclerView rvWords = find(root, R.id.rvWords);
        View secretToolbar = find(root, R.id.secretToolbar);
        ConstraintLayout clButtons = find(root, R.id.clButtons);
        Group groupContent = find(root, R.id.groupContent);
        Group groupEmptyState = find(root, R.id.groupEmptyState);
        View vGradientBackground = find(root, R.id.vGradientBackground);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentVocabularyBinding((ConstraintLayout) root, appBar, btnLearn, btnRevise, tvBadgeLearn, tvBadgeRevise, cardStackView, rvWords, secretToolbar, clButtons, groupContent, groupEmptyState, vGradientBackground);
    }

    /**
     * The unchecked cast is erased, so a view of the wrong type fails with ClassCastException at
     * the typed assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
