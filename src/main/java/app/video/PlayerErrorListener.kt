package app.video

import com.google.android.exoplayer2.ExoPlaybackException
import k0.l.a.c.g1
import learn.english.lango.utils.video.VideoWrapper

class PlayerErrorListener(private val wrapper: VideoWrapper) : g1.a {

    /**
     * Does nothing when releaseListener is null.
     */
    override fun k(error: ExoPlaybackException) {
        wrapper.releaseListener?.invoke()
    }
}
