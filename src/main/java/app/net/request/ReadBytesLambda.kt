package app.net.request

import app.net.request.f
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * An IOException gives an empty array instead of propagating.
 */
val f.streamBytes get() = try {
    // The buffer starts at DEFAULT_BUFFER_SIZE or more; available() only sets its initial size.
    ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, i.available())).also { i.copyTo(it) }.toByteArray()
} catch (e: IOException) {
    byteArrayOf()
}
