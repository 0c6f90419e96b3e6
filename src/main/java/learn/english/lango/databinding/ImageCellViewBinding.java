package learn.english.lango.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.layout_image_cell_item, merged into the ImageCellView that looks its views
 * up: the raised background with the image, the load-failure icon, the small and large answer
 * icons, the dimming overlay and the loading progress.
 */
public final class ImageCellViewBinding implements ViewBinding {
    private final View rootView;

    public final FrameLayout background;

    public final ShapeableImageView image;

    public final AppCompatImageView ivFailedToLoad;

    public final AppCompatImageView ivIconCorrect;

    public final AppCompatImageView ivIconLarge;

    public final View overlay;

    public final ProgressBar progress;

    public ImageCellViewBinding(View rootView, FrameLayout background, ShapeableImageView image,
            AppCompatImageView ivFailedToLoad, AppCompatImageView ivIconCorrect,
            AppCompatImageView ivIconLarge, View overlay, ProgressBar progress) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.ivFailedToLoad = ivFailedToLoad;
        this.ivIconCorrect = ivIconCorrect;
        this.ivIconLarge = ivIconLarge;
        this.overlay = overlay;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
