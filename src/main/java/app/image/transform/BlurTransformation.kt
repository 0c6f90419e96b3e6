package app.image.transform

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Blur transformation identified by its radius and sampling.
 */
class BlurTransformation(
    private val radius: Int = MAX_RADIUS,
    private val sampling: Int = DEFAULT_DOWN_SAMPLING
): BaseTransformation() {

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
