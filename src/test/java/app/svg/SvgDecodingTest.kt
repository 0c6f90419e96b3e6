/*
 * Checks SvgStreamDecoder and SvgPictureDrawableTranscoder together. An SVG string is decoded at a
 * requested size and transcoded to a drawable, and the drawable's intrinsic width and height are
 * compared. The cases cover fractional absolute sizes, a target size replacing them, a viewBox
 * supplying the missing height, percentage sizes, and malformed markup.
 */
package app.svg

import android.app.Application
import com.bumptech.glide.load.Options
import com.bumptech.glide.request.target.Target
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgDecodingTest {

    private val decoder = SvgStreamDecoder()
    private val transcoder = SvgPictureDrawableTranscoder()

    /**
     * Target.SIZE_ORIGINAL as the default means "no requested size", so the document's own
     * dimensions decide.
     */
    private fun decode(svg: String, width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL) =
        decoder.decode(svg.byteInputStream(), width, height, Options())

    private fun pictureSize(svg: String, width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL): Pair<Int, Int> {
        val drawable = transcoder.transcode(decode(svg, width, height), Options()).get()
        return drawable.intrinsicWidth to drawable.intrinsicHeight
    }

    @Test
    fun absoluteSizesAreRoundedUpAndTargetSizesReplaceThem() {
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="10.2" height="7.5"><rect width="5" height="5"/></svg>"""
        // 10.2 and 7.5 round up to 11 and 8. Passing 40 by 30 replaces the document's size
        // entirely.
        assertEquals(11 to 8, pictureSize(svg))
        assertEquals(40 to 30, pictureSize(svg, 40, 30))
    }

    @Test
    fun aMissingSizeFollowsTheViewBoxOrFallsBackTo512() {
        val widthOnly = """<svg xmlns="http://www.w3.org/2000/svg" width="300" viewBox="0 0 100 50"/>"""
        // Width 300 with a viewBox of 100 by 50 keeps the 2:1 ratio, so the height becomes 150.
        // Percentages give no absolute size and fall back to 512 by 512.
        assertEquals(300 to 150, pictureSize(widthOnly))
        val percent = """<svg xmlns="http://www.w3.org/2000/svg" width="100%" height="100%"/>"""
        assertEquals(512 to 512, pictureSize(percent))
    }

    @Test(expected = IOException::class)
    fun malformedInputIsReportedAsIOException() {
        // A truncated tag must surface as IOException, the exception type Glide's decode contract
        // declares.
        decode("<svg")
    }
}
