/*
 * Inflates the native-language card and keeps its CardView root along with a background card, a
 * title and an image. The constructor is private, so bind is the only way to get an instance. bind
 * checks each view by hand, and its error message uses a fixed name, not a resource lookup. There
 * is no inflate overload without a parent, so a caller that has no parent must pass null and false
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_native_language: a card with the language's flag and name.
 */
public final class ItemListNativeLanguageBinding implements ViewBinding {
    /**
     * The field is private, so outside code reaches the root only through getRoot.
     */
    private final CardView rootView;

    public final CardView cvBackground;
    public final AppCompatTextView tvTitle;
    public final AppCompatImageView ivImage;

    private ItemListNativeLanguageBinding(CardView rootView, CardView cvBackground, AppCompatTextView tvTitle, AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemListNativeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the card itself; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.item_list_native_language, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemListNativeLanguageBinding bind(View rootView) {
        // findViewById also checks the root itself, so if the root carries this id, cvBackground
        // is the same CardView as rootView.
        CardView cvBackground = rootView.findViewById(R.id.cvBackground);
        if (cvBackground == null) throw new NullPointerException("Missing required view with ID: cvBackground");
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        AppCompatImageView ivImage = rootView.findViewById(R.id.ivImage);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: ivImage");
        // The cast requires the layout's top element to be a CardView.
        return new ItemListNativeLanguageBinding((CardView) rootView, cvBackground, tvTitle, ivImage);
    }
}
