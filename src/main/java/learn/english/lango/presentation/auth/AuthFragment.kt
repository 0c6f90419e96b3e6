/*
 * Hosts the nested authentication navigation graph and chooses its first screen from the fragment
 * arguments. The auth type and entry point are read lazily from those arguments, and the entry
 * point is handed to the view model when the view model is created. Navigation events from the
 * view model act on the activity's root controller: Close pops the auth flow and ToHome moves to
 * the home screen. On the first view creation only, the fragment builds a start destination and
 * its argument bundle for either sign-up or sign-in, then navigates into the auth graph.
 */
package learn.english.lango.presentation.auth

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.findNavController
import app.ui.fragment.BaseNavHostFragment
import java.io.Serializable
import app.core.ActionGlobalOpenSignUp
import app.auth.AuthFragmentArgs
import app.auth.AuthViewModel
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.domain.model.AuthType
import learn.english.lango.huawei.R
import app.auth.form.NavigationTarget
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment
import learn.english.lango.presentation.auth.sign_up.SignUpFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthFragment : BaseNavHostFragment(R.layout.fragment_auth, R.id.navContainerAuthRoot) {

    /**
     * Both values are parsed lazily from the same argument bundle, so requireArguments runs only
     * on first access, when the arguments are already set.
     */
    private val authType by lazy {
        AuthFragmentArgs.fromBundle(requireArguments()).authType
    }
    private val entryPoint by lazy {
        AuthFragmentArgs.fromBundle(requireArguments()).entryPoint
    }

    /**
     * Creating the view model also reads entryPoint, so that lazy value is resolved no later than
     * the first use of viewModel.
     */
    private val viewModel by viewModel<AuthViewModel> {
        parametersOf(entryPoint)
    }

    /**
     * This controller belongs to the activity's root host, not to this fragment's nested
     * controller, so Close and ToHome act on the outer graph and leave the auth flow as a whole.
     */
    private val rootNavController by lazy {
        requireActivity().findNavController(R.id.navHostFragmentRoot)
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // no-op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // navigation runs without a view.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                NavigationTarget.Close -> {
                    rootNavController.popBackStack()
                }
                NavigationTarget.ToHome -> {
                    rootNavController.navigate(R.id.action_auth_to_home, Bundle(), null, null)
                }
            }
        }

        // The nested graph is set only when nothing has been shown in it yet
        if (navController.currentDestination == null) {

            val (destinationId, args) = when (authType) {
                AuthType.SignUp -> {
                    // Only the OnBoarding entry point locks sign-up; any other entry point gets
                    // the Default state.
                    val state = if (entryPoint == AuthEntryPoint.OnBoarding) {
                        SignUpFragment.State.Locked
                    } else {
                        SignUpFragment.State.Default
                    }
                    val source = Source.fromEntryPoint(entryPoint)
                    // The arguments are taken from the global sign-up action, so the bundle keys
                    // match what that destination expects.
                    R.id.signUp to ActionGlobalOpenSignUp(state, source).arguments
                }
                AuthType.SignIn -> {
                    val source = Source.fromEntryPoint(entryPoint)
                    val state = SignInFragment.State.Default
                    // Arguments of the sign-in destination
                    R.id.signIn to Bundle().apply {
                        // Each value is stored as Parcelable if its class implements it, otherwise
                        // as Serializable. If State is neither, it is silently left out, while a
                        // Source that is neither throws.
                        if (Parcelable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
                            putParcelable("state", state as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SignInFragment.State::class.java)) {
                            putSerializable("state", state as Serializable)
                        }
                        if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                            putParcelable("source", source as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(Source::class.java)) {
                                throw UnsupportedOperationException(
                                    Source::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            putSerializable("source", source as Serializable)
                        }
                        putString("email", "null")
                    }
                }

            }

            // Starts the auth graph at the chosen destination with the bundle built above.
            navigate(R.navigation.graph_auth, destinationId, args)
        }
    }
}
