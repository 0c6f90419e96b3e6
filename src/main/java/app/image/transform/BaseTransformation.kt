package app.image.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * A Glide bitmap transformation whose result does not depend on the target size: subclasses turn
 * the source into a new bitmap, taken from Glide's pool.
 */
abstract class BaseTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        transform(pool, toTransform)

    protected abstract fun transform(pool: BitmapPool, source: Bitmap): Bitmap
}
