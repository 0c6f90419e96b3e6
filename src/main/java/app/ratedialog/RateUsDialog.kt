/*
 * Full-screen rating prompt that the user leaves through its close or rate buttons, reporting
 * load, close and rate events to PulseController.
 */
package app.ratedialog

import android.os.Bundle
import android.view.View
import app.pulse.control.PulseController
import app.ui.fragment.FullScreenDialogFragment
import app.util.runTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.DialogRateUsBinding
import learn.english.lango.huawei.R
import org.koin.android.ext.android.inject

class RateUsDialog : FullScreenDialogFragment(R.layout.dialog_rate_us) {

    companion object

    private val analytics: PulseController by inject()

    private val binding by viewBinding(DialogRateUsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disables dismissal by back press or outside touch, leaving the two buttons as the exits.
        isCancelable = false

        with(binding) {
            ivClose.setOnClickListener {
                analytics.setTitle("t_rate_app__close__click")
                dismiss()
            }

            crbRating.setRatingChangeListener {
                // Runs the content transition on every rating change, before the button visibility
                // is toggled.
                cvContent.runTransition()
                // Shows the rate button once the rating goes above zero and hides it again at zero
                // or below; e.g. 0 to 3 shows it, 3 to 4 leaves it as is.
                if (it > 0 && btnRate.visibility != View.VISIBLE) {
                    btnRate.visibility = View.VISIBLE
                    return@setRatingChangeListener
                }
                if (it <= 0 && btnRate.visibility == View.VISIBLE) {
                    btnRate.visibility = View.GONE
                    return@setRatingChangeListener
                }
            }

            btnRate.setOnClickListener {
                analytics.showCounter(
                    title = "t_rate_app__send__click",
                    action = crbRating.rating
                )
                dismiss()
            }
        }

        analytics.hideMessage("t_rate_app__screen__load")
    }
}
