/*
 * Leaves the splash screen once the view model's destination LiveData emits, mapping that
 * destination to one navigation action and navigating with it.
 */
package learn.english.lango.presentation.splash

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ui.fragment.SlideTransitionFragment
import learn.english.lango.huawei.R
import app.home.model.Destination
import learn.english.lango.presentation.splash2.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : SlideTransitionFragment(R.layout.fragment_splash) {

    private val viewModel by viewModel<SplashViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is bound to the view lifecycle, so emissions arrive only while the view
        // exists, and each emission triggers exactly one navigate call.
        viewModel.destination.observe(viewLifecycleOwner, Observer { destination ->
            val directions = when (destination) {
                Destination.GDPR -> ActionOnlyNavDirections(R.id.action_splash_to_gdpr)
                // HOME, MAIN_ACTIVITY and HOME_ACTIVITY all share the same splash-to-home action.
                Destination.HOME, Destination.MAIN_ACTIVITY, Destination.HOME_ACTIVITY ->
                    ActionOnlyNavDirections(R.id.action_splash_to_home)
            }
            findNavController().navigate(directions)
        })
    }

}
