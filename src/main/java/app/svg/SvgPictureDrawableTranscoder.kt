package app.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

/**
 * Транскодер ресурса SVG -> PictureDrawable для Glide
 */
class SvgPictureDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        // AndroidSVG gives -1 for a missing size and for one in percent, so only absolute sizes
        // (converted at 96 dpi) are used directly.
        val width = svg.documentWidth
        val height = svg.documentHeight
        val viewBox = svg.documentViewBox

        val picture: Picture = if (width > 0 && height > 0) {
            // both sizes are absolute
            // ceil rounds up so no fractional pixel is cut off, e.g. 10.2 x 7.5 gives an 11 x 8
            // picture.
            svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt())
        } else if (width > 0 && viewBox != null) {
            // Keeps the viewBox aspect ratio, e.g. a 100 x 50 viewBox and width 300 give height
            // 150.
            val scaledHeight = viewBox.height() * width / viewBox.width()
            svg.renderToPicture(ceil(width.toDouble()).toInt(), ceil(scaledHeight.toDouble()).toInt())
        } else if (height > 0 && viewBox != null) {
            val scaledWidth = viewBox.width() * height / viewBox.height()
            svg.renderToPicture(ceil(scaledWidth.toDouble()).toInt(), ceil(height.toDouble()).toInt())
        } else {
            // no usable size information, fall back to a fixed size
            svg.renderToPicture(512, 512)
        }

        val pictureDrawable = PictureDrawable(picture)
        return SimpleResource(pictureDrawable)
    }


}
