/*
 * Supplies the lazy initializer for the fragment's video player, resolving a VideoWrapper from the
 * Koin container reachable through the given ComponentCallbacks, with no qualifier or parameters.
 */
package learn.english.lango.presentation.payments

import android.content.ComponentCallbacks
import learn.english.lango.utils.video.VideoWrapper
import org.koin.android.ext.android.getKoin

class VideoWrapperProvider(private val callback: ComponentCallbacks) :
	() -> VideoWrapper {
	override fun invoke(): VideoWrapper {
		return callback.getKoin().get(VideoWrapper::class, null, null)
	}
}
