/*
 * Reacts to any player error by invoking the wrapper's releaseListener, if one is set.
 */
package app.video

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import learn.english.lango.utils.video.VideoWrapper

class PlayerErrorListener(private val wrapper: VideoWrapper) : Player.Listener {

    override fun onPlayerError(error: ExoPlaybackException) {
        wrapper.releaseListener?.invoke()
    }
}
