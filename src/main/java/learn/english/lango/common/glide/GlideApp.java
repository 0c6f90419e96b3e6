package learn.english.lango.common.glide;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point Glide's annotation processor generates for the app's {@code @GlideModule}
 * (learn.english.lango.utils.glide.TongoAppGlideModule). This build runs no annotation processor, so
 * it is written here with the one call the app makes; Glide applies the module it finds registered.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /** The request manager of the view's fragment or activity, as {@link Glide#with(View)}. */
    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}
