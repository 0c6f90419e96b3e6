/*
 * Binds a weekday card's layout: inflate creates the card and calls bind, which looks up the title
 * text and stores the CardView root twice, as root and as cvBackground.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import learn.english.lango.huawei.R;

/**
 * Binding for R.layout.item_list_lesson_weekdays: a card with a weekday's name.
 */
public final class ItemListLessonWeekdaysBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cvBackground;
    public final AppCompatTextView tvTitle;

    private ItemListLessonWeekdaysBinding(CardView rootView, CardView cvBackground, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cvBackground = cvBackground;
        this.tvTitle = tvTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemListLessonWeekdaysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent only gives the root its layout params; attaching is done by addView
        // below, and with attachToParent true a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_list_lesson_weekdays, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemListLessonWeekdaysBinding bind(View rootView) {
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
        // A root other than a CardView fails this cast with ClassCastException after the title
        // check.
        return new ItemListLessonWeekdaysBinding((CardView) rootView, (CardView) rootView, tvTitle);
    }
}
