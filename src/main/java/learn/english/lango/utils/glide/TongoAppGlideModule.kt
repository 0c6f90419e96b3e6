/*
 * Glide app module that turns on debug logging, fetches URLs through an OkHttp client built with
 * the platform's default trust managers, and adds SVG decoding that ends in PictureDrawables.
 * Glide calls both overrides itself while it initialises.
 */
package learn.english.lango.utils.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.Log
import app.svg.SvgPictureDrawableTranscoder
import app.svg.SvgStreamDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@GlideModule(glideName ="TongoGlideApp")
class TongoAppGlideModule: AppGlideModule() {
  override fun applyOptions(context: Context, builder: GlideBuilder) {
    builder.setLogLevel(Log.DEBUG)
  }

  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
      // Any failure while building the TLS setup is rethrown unchecked, so Glide's setup fails
      // instead of keeping its default URL loader.
      val client: OkHttpClient = try {
        // A null KeyStore makes the factory use the system's default trusted certificates.
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
        val builder = OkHttpClient.Builder()
        // The first trust manager is cast to X509TrustManager; a different type throws
        // ClassCastException, which the catch below rethrows.
        builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
        builder.build()
    } catch (ex: Exception) {
    throw RuntimeException(ex)
  }
  val factory = OkHttpUrlLoader.Factory(client)
  registry.register(SVG::class.java, PictureDrawable::class.java, SvgPictureDrawableTranscoder())
  // The decoder turns raw streams into SVG, and the transcoder registered above then turns that
  // SVG into a PictureDrawable.
  registry.append("legacy_append", InputStream::class.java, SVG::class.java, SvgStreamDecoder())
  registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
  }
}
