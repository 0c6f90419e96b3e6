package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

/**
 * Blur transformation identified by its radius and sampling.
 */
class BlurTransformation(
    private val radius: Int = MAX_RADIUS,
    private val sampling: Int = DEFAULT_DOWN_SAMPLING
): BaseTransformation() {

    /**
     * Scales the source down by [sampling], then blurs it with a box of [radius] pixels each way,
     * run twice over rows and columns (close to a Gaussian blur).
     */
    override fun transform(pool: BitmapPool, source: Bitmap): Bitmap {
        val width = (source.width / sampling).coerceAtLeast(1)
        val height = (source.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(1f / sampling, 1f / sampling)
            drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        if (radius < 1) return bitmap
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(2) {
            boxBlur(pixels, width, height, 1, width)
            boxBlur(pixels, height, width, width, 1)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** Averages each pixel with its [radius] neighbours along lines of [length] pixels, [step] apart. */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                val from = (i - radius).coerceAtLeast(0)
                val to = (i + radius).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                pixels[l * lineStep + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    /**
     * The key changes whenever radius or sampling changes, so differently blurred results are
     * cached apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Update the message digest with data that uniquely identifies the transformation.

        messageDigest.update("$VERSION_ORIGIN$radius$sampling".toByteArray(Key.CHARSET))
    }

    /**
     * Equality uses exactly the parameters in the cache key, keeping cache lookups consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BlurTransformation) {
            if (other.radius == radius && other.sampling == sampling) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // fixed base hash combined with the parameters
        return 988577346.plus(radius * 1000).plus(sampling * 10)
    }

    override fun toString(): String {
        return "BlurTransformation(radius=$radius, sampling=$sampling)"
    }

    companion object {
        /**
         * Changing this string changes every disk cache key, so earlier cached results are no
         * longer found.
         */
        private const val VERSION_ORIGIN = "learn.english.lango.huawei.BlurTransformation"
        private const val MAX_RADIUS = 25
        private const val DEFAULT_DOWN_SAMPLING = 1
    }

}
