package learn.english.lango.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/** The action a media playback (browser) service of the app answers to. */
private const val MEDIA_BROWSER_SERVICE = "android.media.browse.MediaBrowserService"

/**
 * Stops the app's own media playback services, if any runs, so that no other audio plays on while
 * a reading screen opens.
 */
fun Context.stopMediaControllerService() {
    val intent = Intent(MEDIA_BROWSER_SERVICE).setPackage(packageName)
    packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).forEach {
        stopService(Intent().setClassName(packageName, it.serviceInfo.name))
    }
}
