/*
 * Inflates or wraps one line of a story and keeps its ConstraintLayout root along with the user
 * image, the speech bubble, the phrase text, a LoadingDots widget and a speech button image.
 * inflate builds the tree and passes it to bind. bind resolves the five children through find in a
 * fixed order. find throws at the first missing id, naming its resource, so the binding never
 * holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import learn.english.lango.huawei.R;
import learn.english.lango.utils.widgets.LoadingDots;

/**
 * Binding for R.layout.item_story_line: the views its callers read, looked up by id.
 */
public final class ItemStoryLineBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivUserImage;
    public final LinearLayout storyBubble;
    public final AppCompatTextView storyPhrase;
    /**
     * LoadingDots is a custom widget, so its id must point to that class in the layout, or the
     * assignment in bind throws ClassCastException.
     */
    public final LoadingDots loadingDots;
    public final AppCompatImageView btnSpeech;

    public ItemStoryLineBinding(ConstraintLayout rootView, AppCompatImageView ivUserImage, LinearLayout storyBubble, AppCompatTextView storyPhrase, LoadingDots loadingDots, AppCompatImageView btnSpeech) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.storyBubble = storyBubble;
        this.storyPhrase = storyPhrase;
        this.loadingDots = loadingDots;
        this.btnSpeech = btnSpeech;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemStoryLineBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the line is
        // added to a container.
        return inflate(inflater, null, false);
    }

    public static ItemStoryLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the line's root. With true the inflater would return
        // the parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_story_line, parent, false);
        if (attachToParent) {
            // addView needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws a NullPointerException naming the first view the layout lacks. */
    public static ItemStoryLineBinding bind(View root) {
        // Lookup order decides which missing id is reported when more than one is absent.
        AppCompatImageView ivUserImage = find(root, R.id.ivUserImage);
        LinearLayout storyBubble = find(root, R.id.storyBubble);
        AppCompatTextView storyPhrase = find(root, R.id.storyPhrase);
        LoadingDots loadingDots = find(root, R.id.loadingDots);
        AppCompatImageView btnSpeech = find(root, R.id.btnSpeech);
        // The layout's top element must be a ConstraintLayout for this cast to succeed.
        return new ItemStoryLineBinding((ConstraintLayout) root, ivUserImage, storyBubble, storyPhrase, loadingDots, btnSpeech);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // T is erased, so this cast checks nothing; a type mismatch shows up at the typed
        // assignment in bind.
        return (T) view;
    }
}
