/*
 * Extension that reads a Fuel response body fully into a byte array.
 */
package app.net.request

import com.github.kittinunf.fuel.core.Response as f
import java.io.ByteArrayOutputStream
import java.io.IOException

// The response body as a stream.
private val f.i get() = body().toStream()

/**
 * The buffer starts at the larger of DEFAULT_BUFFER_SIZE and the stream's available() estimate; an
 * IOException while reading gives an empty array rather than an error.
 */
val f.streamBytes get() = try {
    ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, i.available())).also { i.copyTo(it) }.toByteArray()
} catch (e: IOException) {
    byteArrayOf()
}
