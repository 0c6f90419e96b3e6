/*
 * Wraps one ExoPlayer that is built on first use, plays progressive media from a Uri, and follows
 * a Lifecycle once observeLifecycle registers it. On stop it pauses playback and remembers whether
 * it was playing. On start it restores that state, and on destroy it releases the player.
 */
package learn.english.lango.utils.video

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.video.PlayerErrorListener
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import learn.english.lango.huawei.R

class VideoWrapper(
  private val context: Context) : LifecycleObserver {

  /**
   * Called when the player reports an error.
   */
  var releaseListener: (() -> Unit)? = null

  /**
   * Created on first access; the error listener receives this wrapper.
   */
  private val player: SimpleExoPlayer by lazy {
    val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    val trackSelector = DefaultTrackSelector(context)
    val loadControl = DefaultLoadControl.Builder().build()
    SimpleExoPlayer.Builder(context)
      .setBandwidthMeter(bandwidthMeter)
      .setTrackSelector(trackSelector)
      .setLoadControl(loadControl)
      .build()
      .apply { addListener(PlayerErrorListener(this@VideoWrapper)) }
  }

  private val dataSourceFactory by lazy {
    DefaultDataSourceFactory(context,
      context.getString(R.string.app_name))
  }

  /**
   * Desired play state kept across stop and start, set by loadVideo and onStop.
   */
  private var playWhenReady = false

  fun observeLifecycle(lifecycle: Lifecycle) =
    lifecycle.addObserver(this)

  fun attachToView(playerView: PlayerView) {
    playerView.player = player
  }

  /** Whether the video starts over when it ends. */
  var isRepeating: Boolean
    get() = player.repeatMode != Player.REPEAT_MODE_OFF
    /**
     * JvmName avoids a JVM signature clash with the setRepeating function below.
     */
    @JvmName("setRepeatingMode") set(value) = setRepeating(value)

  fun setRepeating(value: Boolean) {
    player.repeatMode =
      if (value) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
  }

  fun loadVideo(videoUri: Uri, playImmediately: Boolean = true) {
    val mediaSource = ProgressiveMediaSource
      .Factory(dataSourceFactory)
      .createMediaSource(videoUri)

    // Stored so that a later onStart reapplies this choice.
    playWhenReady = playImmediately

    player.apply {
      prepare(mediaSource)
    }
    player.playWhenReady = playImmediately
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    player.apply {
      stop()
      // Release frees the player's resources, and the lazy property keeps holding this released
      // instance.
      release()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onStart() {
    player.playWhenReady = playWhenReady
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    // Remember the current state before pausing, so onStart resumes only if it was playing.
    playWhenReady = player.playWhenReady
    player.playWhenReady = false
  }
}
