package app.ratedialog

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.domain.interactors.EmailValidator
import app.pulse.control.PulseController
import learn.english.lango.databinding.DialogNpsFinalBinding
import learn.english.lango.huawei.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.npscore.models.ShowAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpsFinalDialogTest {

    /** Records what the final dialog hands on to the NPS manager. */
    private class RecordingNps : PulseController {
        val messages = mutableListOf<String>()
        var dismissed = 0
        override fun start() = Unit
        override fun stop() = Unit
        override fun pause() = Unit
        override fun resume() = Unit
        override fun reset() = Unit
        override fun release() = Unit
        override val stateName: String = ""
        override val isActive: Boolean = true
        override val showAction: LiveData<ShowAction> = MutableLiveData()
        override fun updateState(message: String, isSuccess: Boolean) = Unit
        override fun showMessage(text: String) { messages += text }
        override fun hideMessage(text: String) = Unit
        override fun dismiss() { dismissed++ }
        override fun refresh() = Unit
        override fun setProgress(progress: Int) = Unit
        override fun setTitle(text: String) = Unit
        override fun showCounter(title: String, action: Int) = Unit
        override fun playTrack(text: String) = Unit
    }

    private val nps = RecordingNps()

    @Before
    fun startKoinWithNps() {
        startKoin {
            modules(module {
                single<PulseController> { nps }
                viewModel { FeedbackViewModel(EmailValidator()) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun invalidEmailKeepsTheDialogAndValidOneSendsIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val dialog = NpsFinalDialog()
        dialog.show(activity.supportFragmentManager, "nps_final")
        shadowOf(Looper.getMainLooper()).idle()
        val binding = DialogNpsFinalBinding.bind(dialog.requireView())

        binding.etEmail.text = "not-an-email@"
        binding.btnFinish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nps.messages.isEmpty())
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("nps_final"))

        Thread.sleep(600) // past the 500 ms click throttle
        binding.etEmail.text = "learner@example.com"
        binding.btnFinish.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("learner@example.com"), nps.messages)
        assertEquals(0, nps.dismissed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("nps_final"))
    }
}
