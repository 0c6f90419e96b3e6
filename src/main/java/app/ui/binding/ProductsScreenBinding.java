/*
 * Holds the views of a paywall layout rooted in a FrameLayout: back and close buttons, continue
 * and restore buttons, two header groups, an image, a scroll view, text views, a products
 * container with three ProductViewV4 items and a progress frame. bind looks each view up by id and
 * passes it to the constructor, which stores every kept view twice, once under a generic name and
 * once under a name matching its layout id. Both fields of a pair refer to the same object, so a
 * change made through one shows through the other. getRoot returns the FrameLayout.
 */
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

import learn.english.lango.huawei.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import learn.english.lango.utils.widgets.TermsView;
import learn.english.lango.utils.widgets.products.ProductViewV4;

public final class ProductsScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    /**
     * primaryButton and secondaryButton are the views that bind finds under btnContinue and
     * btnRestore.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final Group firstGroup;
    public final Group secondGroup;
    public final AppCompatImageView logoImage;
    public final ScrollView scrollContainer;
    public final AppCompatTextView titleText;
    public final MaterialTextView descriptionText;
    public final LinearLayout itemsContainer;
    public final ProductViewV4 productFirst;
    public final ProductViewV4 productSecond;
    public final ProductViewV4 productThird;
    public final FrameLayout footerLayout;

    /** The views under their ids in the paywall screen fragment_payment_lango_4 (trial and instant headers). */
    public final AppCompatImageButton btnBack;
    /**
     * Same object as closeButton; each id-named field in this block aliases the generic field that
     * is set from the same argument.
     */
    public final AppCompatImageButton btnClose;
    public final MaterialButton btnContinue;
    public final MaterialButton btnRestore;
    public final Group groupHeaderInstant;
    public final Group groupHeaderTrial;
    public final AppCompatImageView ivPaymentImage;
    public final ScrollView scrollView;
    /**
     * Filled from the titleText argument, which bind looks up under R.id.tvInstantSubtitle.
     */
    public final AppCompatTextView tvInstantSubtitle;
    public final MaterialTextView tvRules;
    public final LinearLayout vProducts;
    public final ProductViewV4 viewProductFirst;
    public final ProductViewV4 viewProductSecond;
    public final ProductViewV4 viewProductThird;
    /**
     * viewProgress and footerLayout are the same FrameLayout, found under R.id.viewProgress.
     */
    public final FrameLayout viewProgress;

    /**
     * bind passes null in the positions of the barrier, the TermsView and the subtitle, hint, note
     * and footer texts, and nothing in this class dereferences those arguments.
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
        // The generic fields are set first and the id-named aliases follow; the order has no
        // effect, because every assignment reads only a parameter.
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
        this.btnBack = backButton;
        this.btnClose = closeButton;
        this.btnContinue = primaryButton;
        this.btnRestore = secondaryButton;
        this.groupHeaderInstant = firstGroup;
        this.groupHeaderTrial = secondGroup;
        this.ivPaymentImage = logoImage;
        this.scrollView = scrollContainer;
        this.tvInstantSubtitle = titleText;
        this.tvRules = descriptionText;
        this.vProducts = itemsContainer;
        this.viewProductFirst = productFirst;
        this.viewProductSecond = productSecond;
        this.viewProductThird = productThird;
        this.viewProgress = footerLayout;
    }

    /** Binds the paywall layout fragment_payment_lango_4; the header texts the groups show are not bound. */
    public static ProductsScreenBinding bind(View view) {
        // findViewById returns null for an id that the layout lacks, and no check follows, so a
        // missing view leaves both of its fields null instead of failing here. The FrameLayout
        // cast throws ClassCastException if the root is of another type. The type of each
        // findViewById result is inferred from the constructor parameter at its position.
        return new ProductsScreenBinding((FrameLayout) view, view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnClose), view.findViewById(R.id.btnContinue),
                view.findViewById(R.id.btnRestore), view.findViewById(R.id.groupHeaderInstant),
                view.findViewById(R.id.groupHeaderTrial), null, view.findViewById(R.id.ivPaymentImage),
                view.findViewById(R.id.scrollView), null, view.findViewById(R.id.tvInstantSubtitle), null,
                view.findViewById(R.id.tvRules), null, null, null, view.findViewById(R.id.vProducts),
                view.findViewById(R.id.viewProductFirst), view.findViewById(R.id.viewProductSecond),
                view.findViewById(R.id.viewProductThird), view.findViewById(R.id.viewProgress));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
