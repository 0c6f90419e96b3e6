/*
 * Gives typed access to the six views of the sentence popup, whose layout is merged into a parent
 * that becomes the root. Unlike the product bindings, every lookup happens in the private
 * constructor. Each one goes through ViewWordPopupBinding.find, which is reachable because both
 * classes share this package. A missing id therefore aborts bind with that id's resource name.
 */
package learn.english.lango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.view_sentence_popup, merged into the SentencePopupView: the popup card (the
 * paragraph and its translation, play and close buttons) and its tongue.
 */
public final class ViewSentencePopupBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivPlay;
    public final AppCompatImageView ivTongue;
    public final LinearLayout popupLayout;
    public final AppCompatTextView tvSource;
    public final AppCompatTextView tvTarget;

    /**
     * Each find either returns a view or throws, so construction never completes with a null
     * field. The order of the lookups decides which missing id is reported first.
     */
    private ViewSentencePopupBinding(View rootView) {
        this.rootView = rootView;
        ivClose = ViewWordPopupBinding.find(rootView, R.id.ivClose);
        ivPlay = ViewWordPopupBinding.find(rootView, R.id.ivPlay);
        ivTongue = ViewWordPopupBinding.find(rootView, R.id.ivTongue);
        popupLayout = ViewWordPopupBinding.find(rootView, R.id.popupLayout);
        tvSource = ViewWordPopupBinding.find(rootView, R.id.tvSource);
        tvTarget = ViewWordPopupBinding.find(rootView, R.id.tvTarget);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout's merged views into [parent], which becomes the root. */
    public static ViewSentencePopupBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // A merge layout must be attached while it is inflated, so the parent is both the target
        // and the root passed to bind.
        inflater.inflate(R.layout.view_sentence_popup, parent);
        return bind(parent);
    }

    /**
     * Any view whose subtree contains all six ids can be bound here, not only a parent filled by
     * inflate.
     */
    public static ViewSentencePopupBinding bind(View rootView) {
        return new ViewSentencePopupBinding(rootView);
    }
}
