/*
 * Full-screen popup inviting the user to create an account, opened with a confetti burst from the
 * middle of the screen. Each time the view is created it logs a load event. The create-account and
 * later buttons each log a click with their action name before dismissing, while the close icon
 * dismisses without logging. Only create-account posts the empty "create_account" result, after
 * dismissDialog has already been called.
 */
package app.auth.dialog

import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics.AnalyticsManager
import app.ui.fragment.FullScreenDialogFragment
import learn.english.lango.databinding.DialogNowUCanCreateAccountBinding
import learn.english.lango.huawei.R
import org.koin.android.ext.android.inject

class NowUCanCreateAccountDialog : FullScreenDialogFragment(R.layout.dialog_now_u_can_create_account) {

    // analytics
    private val analytics by inject<AnalyticsManager>()
    /**
     * Both buttons share one event name, and the action parameter ("signup" or "later") tells the
     * clicks apart.
     */
    private fun logAction(action: String) {
        analytics.trackEvent("migration_popup_click", mapOf("action" to action))
    }

    // view binding
    private val binding by viewBinding(DialogNowUCanCreateAccountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("migration_popup_load")

        // Particles start at half the display width and height (1080x1920 pixels gives 540, 960).
        // They spread over the full 0 to 360 degree range at speeds from 1 to 10 and fade out over
        // a 2000 ms lifetime.
        val party = ParticleSystem(binding.konfettiView).apply {
            addColors(resources.getIntArray(R.array.konfetti_colors).toList())
            setSpeed(1.0f, 10.0f)
            setDirection(0.0, 360.0)
            setFadeOutEnabled(true)
            setTimeToLive(2000L)
            addShapes(Shape.Circle)
            addSizes(Size(4), Size(8))
            setPosition(resources.displayMetrics.widthPixels / 2f, resources.displayMetrics.heightPixels / 2f)
            setFadeOutEnabled(true)
        }
        // burst emits all 350 particles at once rather than as a continuous stream.
        party.burst(350)

        binding.btnCreateAccount.setOnClickListener {
            logAction("signup")
            dismissDialog()
            setFragmentResult("create_account", bundleOf())
        }

        binding.btnLater.setOnClickListener {
            logAction("later")
            dismissDialog()
        }

        binding.ivClose.setOnClickListener {
            dismissDialog()
        }
    }

    companion object
}
