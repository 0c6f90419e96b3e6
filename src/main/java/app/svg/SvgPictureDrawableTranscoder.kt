package app.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import k0.f.a.n.o
import k0.f.a.n.u.v
import k0.h.a.g
import kotlin.math.ceil

/**
 * Транскодер ресурса SVG -> PictureDrawable для Glide
 */
class SvgPictureDrawableTranscoder : k0.f.a.n.w.i.e<g, PictureDrawable> {

    override fun a(toTranscode: v<g>, options: o): v<PictureDrawable> {
        val svg = toTranscode.get()
        val root = svg.a_4
        val svgDocumentWidth = root.r
        val svgDocumentHeight = root.s
        val viewBox = root.o

        // Sizes whose unit is percent count as unknown here, so only absolute sizes are used
        // directly.
        val picture: Picture = if (svgDocumentWidth != null && svgDocumentWidth.b != g.c1.percent &&
            svgDocumentHeight != null && svgDocumentHeight.b != g.c1.percent
        ) {
            // both sizes are absolute
            val width = svgDocumentWidth.a(96.0f)
            val height = svgDocumentHeight.a(96.0f)
            // ceil rounds up so no fractional pixel is cut off, e.g. 10.2 x 7.5 gives an 11 x 8
            // picture.
            svg.d(ceil(width.toDouble()).toInt(), ceil(height.toDouble()).toInt(), null)
        } else if (svgDocumentWidth != null && viewBox != null) {
            val width = svgDocumentWidth.a(96.0f)
            // Keeps the viewBox aspect ratio, e.g. viewBox.c 100, viewBox.d 50 and width 300 give
            // height 150.
            val scaledHeight = viewBox.d * width / viewBox.c
            svg.d(ceil(width.toDouble()).toInt(), ceil(scaledHeight.toDouble()).toInt(), null)
        } else if (svgDocumentHeight != null && viewBox != null) {
            val height = svgDocumentHeight.a(96.0f)
            val scaledWidth = viewBox.c * height / viewBox.d
            svg.d(ceil(scaledWidth.toDouble()).toInt(), ceil(height.toDouble()).toInt(), null)
        } else {
            // no usable size information, fall back to a fixed size
            svg.d(512, 512, null)
        }

        val pictureDrawable = PictureDrawable(picture)
        return k0.f.a.n.w.b(pictureDrawable)
    }


}
