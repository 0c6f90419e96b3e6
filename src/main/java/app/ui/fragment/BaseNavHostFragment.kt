/*
 * A navigation host fragment that inflates its own layout, requires a child container with the id
 * containerId, and gives that container to a FragmentNavigator. Unless useDefaultAnimations is
 * set, onCreate builds slide transitions that depend on layout direction; after that it applies
 * whatever enterSlide and exitSlide hold. onViewCreated tags the root view with the nav controller
 * and installs WindowInsetsListener. That listener calls the abstract setViewPadding and then
 * adjustInsets, so subclasses choose both their own padding and the insets their children receive.
 * Both navigate and setNavGraph replace the controller's whole graph.
 */
package app.ui.fragment

import android.content.Context
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import android.graphics.Rect
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import learn.english.lango.huawei.R

@Suppress("LeakingThis")
abstract class BaseNavHostFragment(
    @LayoutRes private val layoutId: Int,
    @IdRes private val containerId: Int,
    private val useDefaultAnimations: Boolean = false
) : NavHostFragment() {

    open var exitSlide: Transition? = null
    open var enterSlide: Transition? = null

    /**
     * When this returns a context, onGetLayoutInflater builds the inflater from it. When it
     * returns null, the inherited inflater is used.
     */
    open fun wrapContext(context: Context): Context? = null

    /**
     * Inflates the given navigation graph, optionally overrides its start destination
     * and sets it as the graph of the nav controller
     */
    open fun navigate(
        @IdRes graphId: Int,
        @IdRes startDestinationId: Int? = null,
        args: Bundle? = null
    ) {
        navController.setGraph(
            navController.navInflater.inflate(graphId)
                .apply {
                    // The start destination is overridden only when an id is passed; otherwise the
                    // start declared in the graph stays.
                    startDestinationId?.also(this::setStartDestination)
                },
            args
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!useDefaultAnimations) {
            // END becomes an absolute side for the current direction: right in LTR, left in RTL.
            // The entering screen therefore slides in from the trailing edge, and the exit slide
            // goes toward the leading edge.
            val currentDirection = Gravity.getAbsoluteGravity(
                Gravity.END,
                resources.configuration.layoutDirection
            )
            val oppositeDirection = Gravity.getAbsoluteGravity(
                Gravity.START,
                resources.configuration.layoutDirection
            )
            enterSlide = Slide(currentDirection).setInterpolator(AccelerateInterpolator())
            exitSlide = Slide(oppositeDirection).setInterpolator(AccelerateInterpolator())
        }
        // These run after the defaults, so the fields end up as the transitions however they were
        // set. A null field keeps the framework transition.
        enterSlide?.also { enterTransition = it }
        exitSlide?.also { exitTransition = it }
    }

    /**
     * Points destinations at containerId inside this fragment's own layout instead of the default
     * container.
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> = FragmentNavigator(
        requireContext(),
        childFragmentManager,
        containerId
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutId, container, false)
        // Fails at inflation time if the layout has no containerId, because the navigator would
        // have no place to put destinations.
        requireNotNull(view.findViewById<View>(containerId)) {
            "You must specify FragmentContainerView in your xml with id same as containerId"
        }
        return view
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val context = wrapContext(requireContext())
        return when {
            context != null -> LayoutInflater.from(context)
            else -> super.onGetLayoutInflater(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stores the controller under the navigation view tag, so lookups that start from this
        // view resolve to this host.
        view.setTag(R.id.nav_controller_view_tag, navController)
        view.setOnApplyWindowInsetsListener(WindowInsetsListener(this))
        // Asks for a new inset dispatch so the listener runs even if insets were delivered before
        // it was attached.
        view.requestApplyInsets()
    }

    /**
     * WindowInsetsListener calls this with the system bar insets on each inset dispatch.
     */
    abstract fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Returns the insets that are passed on to the child views
     * after [setViewPadding] has been applied
     */
    open fun adjustInsets(insetsRect: Rect): Rect {
        // The default passes the rect through unchanged, so children receive the full system bar
        // insets.
        return insetsRect
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The controller of the child graph hosted in containerId. */
    fun nestedNavController(): NavController = navController

    /** Installs graphId in this host with startDestId as its start and args for that start. */
    fun setNavGraph(@NavigationRes graphId: Int, @IdRes startDestId: Int, args: Bundle?) {
        val graph = navController.navInflater.inflate(graphId)
        // Unlike navigate, a start destination is required here and always replaces the start in
        // the graph.
        graph.startDestination = startDestId
        navController.setGraph(graph, args)
    }
}
