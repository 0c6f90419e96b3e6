/*
 * Holds the story intro screen's views under a ConstraintLayout root: a dark-theme surface, the
 * intro image, the intro text and the start button. Both inflate overloads build the layout and
 * pass its top view to bind. bind fetches each view through find, which throws
 * NullPointerException naming the first missing id. It then hands the views to the public
 * constructor.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.fragment_story_intro: the views its callers read, looked up by id.
 */
public final class FragmentStoryIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View, so only its presence is checked, not its class.
     */
    public final View darkThemeSurface;
    public final AppCompatImageView ivIntroImage;
    /**
     * Typed as the framework TextView, so any TextView subclass in the layout satisfies the cast.
     */
    public final android.widget.TextView introContent;
    public final MaterialButton btnStart;

    /**
     * The parameters put btnStart before introContent, the reverse of the field order. Callers
     * must match arguments by position. A MaterialButton is also a TextView, so it would compile
     * in the introContent slot.
     */
    public FragmentStoryIntroBinding(ConstraintLayout rootView, View darkThemeSurface, AppCompatImageView ivIntroImage, MaterialButton btnStart, android.widget.TextView introContent) {
        this.rootView = rootView;
        this.darkThemeSurface = darkThemeSurface;
        this.ivIntroImage = ivIntroImage;
        this.btnStart = btnStart;
        this.introContent = introContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentStoryIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStoryIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attach keeps the layout's own top view as the value handed to bind.
        View root = inflater.inflate(R.layout.fragment_story_intro, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static FragmentStoryIntroBinding bind(View root) {
        // Lookups run in this order, so if several views are missing, the earliest here is the one
        // named.
        View darkThemeSurface = find(root, R.id.darkThemeSurface);
        AppCompatImageView ivIntroImage = find(root, R.id.ivIntroImage);
        MaterialButton btnStart = find(root, R.id.btnStart);
        android.widget.TextView introContent = find(root, R.id.introContent);
        // All four views exist by this point. A root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new FragmentStoryIntroBinding((ConstraintLayout) root, darkThemeSurface, ivIntroImage, btnStart, introContent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
