package learn.english.lango.presentation.main

import app.di.startStandInForApp
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import learn.english.lango.huawei.R
import app.di.resetWorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * The README's start command (`sh start.sh`): the backend stand-in, then the app from its launcher
 * intent through the splash; prints the texts on the screen and saves a screenshot under target/.
 * Not part of the test suite (its name is not a test's); start.sh runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherRun {

    @Test
    fun start() {
        val server = startStandInForApp()
        try {
            if (System.getProperty("lango.start.user") == "returning") AppStartTest.saveReturningUser()
            val activity = AppStartTest.launchActivityThroughSplash()
            val nav = activity.findNavController(R.id.navHostFragmentRoot)
            val root = activity.window.decorView
            val texts = mutableListOf<String>()
            fun collect(view: View) {
                if (!view.isShown) return
                if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString().replace('\n', ' ')
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(root)
            val screenshot = File("target/start-screen.png")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val screen = activity.resources.getResourceEntryName(nav.currentDestination!!.id)
            File("target/start-screen.txt").writeText(
                "screen: $screen (stand-in at ${server.url})\n" + texts.joinToString("\n") { "  $it" } +
                    "\nscreenshot: ${screenshot.absolutePath}\n"
            )
        } finally {
            stopKoin()
            resetWorkManager()
            server.stop()
        }
    }
}
