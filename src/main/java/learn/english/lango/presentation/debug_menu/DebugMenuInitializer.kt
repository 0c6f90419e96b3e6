/*
 * Builds a debug menu for a host activity, where each item pairs a label with an action object
 * that receives this initializer. The initializer serves as its own LifecycleOwner by forwarding
 * the activity's lifecycle. Observers registered in onCreate therefore follow that activity. The
 * view model and PulseController are resolved lazily from the activity through Koin.
 */
package learn.english.lango.presentation.debug_menu

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.debugmenu.ClearNotificationEventsAction
import app.debugmenu.CreateEmptyUserAction
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.GrantPremiumAction
import app.debugmenu.LogoutUserAction
import app.debugmenu.RecreateUserAction
import app.debugmenu.ResetUserAction
import app.debugmenu.RevokePremiumAction
import app.debugmenu.ShowInAppUpdateAction
import app.debugmenu.SwapEnvironmentAction
import app.debugmenu.UpdateActiveSessionsAction
import app.debugmenu.UpdateTrainingHackAction
import app.settings.items.ActionItem
import app.settings.items.NpsDebugItem
import app.settings.items.ToggleItem
import app.pulse.control.PulseController
import debugkit.menu.core.base.BaseDebugItem
import debugkit.menu.core.items.DebugMenuItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer
import unnamed.DebugMenuAction
import unnamed.DebugMenuObserver

class DebugMenuInitializer(
    private val activity: AppCompatActivity,
) : BaseDebugMenuInitializer(false), LifecycleOwner {

    /**
     * Koin's viewModel delegate is lazy and uses the activity's ViewModelStore, so this instance
     * is resolved on first access and survives the activity's configuration changes.
     */
    private val viewModel by activity.viewModel<DebugMenuViewModel>()
    /**
     * Resolved lazily from the Koin graph on first read, not at construction.
     */
    private val settings by activity.inject<PulseController>()

    private val environmentItem = ActionItem(
        action = SwapEnvironmentAction(this),
    )

    private val trainingHackItem = ToggleItem(
        label = "Training questions hack",
        action = UpdateTrainingHackAction(this),
    )

    /**
     * The three NPS callbacks share one action class and differ only in the leading integer; each
     * also receives this initializer.
     */
    private val rateUsItem = NpsDebugItem(
        title = "Show RateUs",
        onRateUsClicked = DebugMenuAction(0, this),
        onFeedbackClicked = DebugMenuAction(1, this),
        onNoThanksClicked = DebugMenuAction(2, this),
        actionReportCompletedSessions = UpdateActiveSessionsAction(this),
    )

    private val createEmptyUserItem = DebugMenuItem(
        title = "Create empty user",
        action = CreateEmptyUserAction(this),
    )

    private val resetUserItem = DebugMenuItem(
        title = "Reset user",
        action = ResetUserAction(this),
    )

    private val logoutUserItem = DebugMenuItem(
        title = "Logout user",
        action = LogoutUserAction(this),
    )

    private val grantPremiumItem = DebugMenuItem(
        title = "Grant premium access (locally)",
        action = GrantPremiumAction(this),
    )

    private val revokePremiumItem = DebugMenuItem(
        title = "Revoke premium access (locally)",
        action = RevokePremiumAction(this),
    )

    private val inAppUpdateItem = DebugMenuItem(
        title = "Show in-app update",
        action = ShowInAppUpdateAction(this),
    )

    private val recreateUserItem = DebugMenuItem(
        title = "Delete and create new user",
        action = RecreateUserAction(this),
    )

    private val clearNotificationEventsItem = DebugMenuItem(
        title = "Clear notification events & reschedule",
        action = ClearNotificationEventsAction(this),
    )

    private val extraItems: List<Any?> = ArrayList()

    /**
     * Typed as BaseDebugItem so that items of different concrete kinds can share one list.
     */
    private val menuItems = listOf<BaseDebugItem>(environmentItem)

    override fun onCreate() {
        super.onCreate()

        // Every observer binds to this owner, so LiveData delivers values only while the forwarded
        // activity lifecycle is at least STARTED and drops the observer on destroy.
        viewModel.updatableUser.observe(this, DebugMenuObserver(0, this))
        viewModel.environmentLiveData.observe(this, DebugMenuObserver(1, this))
        viewModel.signUpEvent.observe(this, DebugMenuObserver(2, this))
        viewModel.swapEnvironmentEvent.observe(this, DebugMenuObserver(3, this))
        viewModel.deleteAllDataEvent.observe(this, DebugMenuObserver(4, this))
        viewModel.updateSessionsEvent.observe(this, DebugMenuObserver(5, this))
        viewModel.trainingHackStateLiveData.observe(this, DebugMenuObserver(6, this))
        // Unlike the others, this observer gets rateUsItem instead of the initializer, so the
        // active-session counts go to the RateUs item.
        viewModel.activeSessionsAmount.observe(this, DebugMenuObserver(7, rateUsItem))
    }

    /**
     * Forwarding makes the activity's state the only lifecycle these observers follow.
     */
    override fun getLifecycle(): Lifecycle = activity.lifecycle
}
