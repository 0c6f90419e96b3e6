/*
 * Pairs a text label with a divider view under a plain View root. The label is exposed under three
 * names and the divider under two.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DividerLabelBinding implements ViewBinding {
    public final android.view.View rootView;

    public final AppCompatTextView label;

    public final View divider;

    /** The label and the divider under the names the word cells read: tvWord/textView and vBackground. */
    public final AppCompatTextView tvWord;

    public final AppCompatTextView textView;

    public final View vBackground;

    /**
     * label, tvWord and textView all receive the same label argument, and divider and vBackground
     * both receive the divider argument.
     */
    public DividerLabelBinding(android.view.View rootView, AppCompatTextView label, View divider) {
        this.rootView = rootView;
        this.label = label;
        this.divider = divider;
        this.tvWord = label;
        this.textView = label;
        this.vBackground = divider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
