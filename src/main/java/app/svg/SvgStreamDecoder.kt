package app.svg

import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import k0.f.a.n.o
import k0.f.a.n.q
import k0.f.a.n.u.v
import k0.h.a.e
import k0.h.a.g

/**
 * Декодер векторных изображений (SVG) из потока для Glide
 */
class SvgStreamDecoder : q<InputStream, g> {

    /**
     * Always returns true, so no stream is turned away before decoding; bad input fails only when
     * it is decoded.
     */
    override fun a(source: InputStream, options: o) = true


    @Throws(IOException::class)
    override fun b(source: InputStream, width: Int, height: Int, options: o): v<g> {
        try {
            val svg = g.c(source)
            // Int.MIN_VALUE: no explicit target size, the document keeps its own
            if (width != Int.MIN_VALUE) {
                // A missing root is reported as IllegalArgumentException, which the
                // SVGParseException handler does not catch, so it reaches the caller unwrapped.
                val root = svg.a_4 ?: throw IllegalArgumentException("SVG document is empty")
                root.r = g.o(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                val root = svg.a_4 ?: throw IllegalArgumentException("SVG document is empty")
                root.s = g.o(height.toFloat())
            }
            val root = svg.a_4 ?: throw IllegalArgumentException("SVG document is empty")
            root.n = e.a_4
            return k0.f.a.n.w.b(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
