package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.TermsView;
import learn.english.lango.utils.widgets.products.ProductViewV4;

/**
 * Binding for the products screen: navigation buttons, two action buttons, a scrolling description
 * and three product views. It holds references only and sets no listeners or content.
 */
public final class ProductsScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    /**
     * These are ConstraintLayout Groups. A Group's visibility is applied to every view it
     * references, so setting a member view's visibility directly can be overridden when the group
     * is laid out again.
     */
    public final Group firstGroup;
    public final Group secondGroup;
    public final AppCompatImageView logoImage;
    public final ScrollView scrollContainer;
    public final AppCompatTextView titleText;
    public final MaterialTextView descriptionText;
    public final LinearLayout itemsContainer;
    /**
     * The three product views are separate fields rather than a list, so any code that handles
     * every product must name each one.
     */
    public final ProductViewV4 productFirst;
    public final ProductViewV4 productSecond;
    public final ProductViewV4 productThird;
    public final FrameLayout footerLayout;

    /**
     * Takes 22 positional arguments, many of the same type. A reordered call still compiles, so
     * call sites must follow exactly this order.
     */
    public ProductsScreenBinding(FrameLayout rootView, AppCompatImageButton backButton,
                                 AppCompatImageButton closeButton, MaterialButton primaryButton,
                                 MaterialButton secondaryButton, Group firstGroup,
                                 Group secondGroup, Barrier barrier, AppCompatImageView logoImage,
                                 ScrollView scrollContainer, TermsView termsView,
                                 AppCompatTextView titleText, AppCompatTextView subtitleText,
                                 MaterialTextView descriptionText, AppCompatTextView hintText,
                                 AppCompatTextView noteText, AppCompatTextView footerText,
                                 LinearLayout itemsContainer, ProductViewV4 productFirst,
                                 ProductViewV4 productSecond, ProductViewV4 productThird,
                                 FrameLayout footerLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.logoImage = logoImage;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.itemsContainer = itemsContainer;
        this.productFirst = productFirst;
        this.productSecond = productSecond;
        this.productThird = productThird;
        this.footerLayout = footerLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
