/*
 * Keeps the views of a ranked contact list: an action button, an avatar image, a rank row, a
 * recycler list, and three texts for action description, action info and place info. The
 * constructor receives the layout's child views in one fixed order and stores those that have
 * fields. getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ContactListBinding implements ViewBinding {
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final LinearLayout linearRank;
    @NonNull
    public final RecyclerView recyclerItems;
    @NonNull
    public final TextView textActionDescription;
    @NonNull
    public final TextView textActionInfo;
    @NonNull
    public final TextView textPlaceInfo;

    /**
     * Two ShapeableImageView arguments are adjacent: avatarImageBorder comes fifth and avatarImage
     * sixth. Only the sixth becomes the avatarImage field, so swapping them binds the border view
     * instead. Five TextView arguments also run in a row, from textActionDescription to
     * textPlaceInfo.
     */
    public ContactListBinding(@NonNull ConstraintLayout root,
                              @NonNull Button buttonAction, @NonNull Space spaceName,
                              @NonNull Space spacePlace, @NonNull ShapeableImageView avatarImageBorder,
                              @NonNull ShapeableImageView avatarImage, @NonNull LinearLayout linearRank,
                              @NonNull RecyclerView recyclerItems, @NonNull TextView textActionDescription,
                              @NonNull TextView textActionInfo, @NonNull TextView textName,
                              @NonNull TextView textPlaceDescription, @NonNull TextView textPlaceInfo) {
        this.rootLayout = root;
        this.buttonAction = buttonAction;
        // avatarImage is the sixth argument, not the fifth, which has the same type.
        this.avatarImage = avatarImage;
        this.linearRank = linearRank;
        this.recyclerItems = recyclerItems;
        this.textActionDescription = textActionDescription;
        this.textActionInfo = textActionInfo;
        // textPlaceInfo takes the last argument, which follows textPlaceDescription of the same
        // type.
        this.textPlaceInfo = textPlaceInfo;
    }

    /**
     * Final root field, assigned by the constructor despite its position below it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
