/*
 * Gives typed access to the seven child views of the item_explore_words row: two Groups, three
 * image views and two text views. inflate creates the row and passes it to bind, which resolves
 * the ids one after another. A binding is returned only when all of them are found, with the
 * ConstraintLayout root kept for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_explore_words.
 */
public final class ItemBradaLioBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A Group is a ConstraintLayout helper: visibility set on it is applied to every view it
     * references, so a whole part of the row can be shown or hidden at once.
     */
    public final Group groupTarget;
    public final Group groupTranslation;
    public final AppCompatImageView ivAudio;
    public final AppCompatImageView ivTranslationAudio;
    public final AppCompatImageView ivWordImage;
    public final AppCompatTextView tvTargetWord;
    public final AppCompatTextView tvWordTranslation;

    /**
     * Public and unchecked; bind calls it only after every lookup has returned a view.
     */
    public ItemBradaLioBinding(ConstraintLayout rootView, Group groupTarget, Group groupTranslation, AppCompatImageView ivAudio, AppCompatImageView ivTranslationAudio, AppCompatImageView ivWordImage, AppCompatTextView tvTargetWord, AppCompatTextView tvWordTranslation) {
        this.rootView = rootView;
        this.groupTarget = groupTarget;
        this.groupTranslation = groupTranslation;
        this.ivAudio = ivAudio;
        this.ivTranslationAudio = ivTranslationAudio;
        this.ivWordImage = ivWordImage;
        this.tvTargetWord = tvTargetWord;
        this.tvWordTranslation = tvWordTranslation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemBradaLioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here, so the root takes its layout params from parent but is added, if
        // at all, by the next step. Passing attachToParent as true with a null parent throws.
        View root = inflater.inflate(R.layout.item_explore_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id in a fixed order; the first one missing ends the lookup with a
     * NullPointerException naming its resource.
     */
    public static ItemBradaLioBinding bind(View root) {
        int id;
        // A break leaves this block with id still set to the view that was not found, and the code
        // after the block turns that id into the message. For example, a row lacking ivWordImage
        // is reported under that name even if tvTargetWord is absent too, because ivWordImage is
        // looked up first.
        missingId: {
            id = R.id.groupTarget;
            Group groupTarget = root.findViewById(id);
            if (groupTarget == null) {
                break missingId;
            }

            id = R.id.groupTranslation;
            Group groupTranslation = root.findViewById(id);
            if (groupTranslation == null) {
                break missingId;
            }

            id = R.id.ivAudio;
            AppCompatImageView ivAudio = root.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.ivTranslationAudio;
            AppCompatImageView ivTranslationAudio = root.findViewById(id);
            if (ivTranslationAudio == null) {
                break missingId;
            }

            id = R.id.ivWordImage;
            AppCompatImageView ivWordImage = root.findViewById(id);
            if (ivWordImage == null) {
                break missingId;
            }

            id = R.id.tvTargetWord;
            AppCompatTextView tvTargetWord = root.findViewById(id);
            if (tvTargetWord == null) {
                break missingId;
            }

            id = R.id.tvWordTranslation;
            AppCompatTextView tvWordTranslation = root.findViewById(id);
            if (tvWordTranslation == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
            return new ItemBradaLioBinding((ConstraintLayout) root, groupTarget, groupTranslation, ivAudio, ivTranslationAudio, ivWordImage, tvTargetWord, tvWordTranslation);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
