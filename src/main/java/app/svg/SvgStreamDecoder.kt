/*
 * Parses an SVG document from a Glide input stream. When Glide asks for a concrete width or
 * height, that size is written into the document before it is returned wrapped as a resource.
 * Parse failures reach Glide as an IOException.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.PreserveAspectRatio
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Декодер векторных изображений (SVG) из потока для Glide
 */
class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {

    /**
     * Returns true without reading the stream, so no source is rejected here.
     */
    override fun handles(source: InputStream, options: Options) = true


    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            // Target.SIZE_ORIGINAL: no explicit target size, the document keeps its own
            if (width != Target.SIZE_ORIGINAL) {
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.setDocumentHeight(height.toFloat())
            }
            // UNSCALED keeps the content at its own scale inside the new document size instead of
            // stretching it to fit.
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.UNSCALED)
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Wrapping the error in an IOException matches the @Throws declaration and keeps the
            // parse error attached as the cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
