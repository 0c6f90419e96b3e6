/*
 * Reacts to LiveData values for a debug menu; kind decides how the value is read and which owner
 * is touched. Kind 0 takes a User and rebuilds the initializer's extraItems and menuItems lists
 * from scratch. Kind 1 takes an ApiEnvironment, and kind 6 copies a Boolean into the training-hack
 * toggle. Kinds 2 to 5 take Unit and kind 7 takes a Number; these only check their owner for null.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.core.ApiEnvironment;
import app.content.model.User;
import app.settings.items.NpsDebugItem;
import app.settings.items.ToggleItem;
import app.pulse.di.options.PulseOptions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer;

import tech.torravel.fitapps_debugmenu.BaseDebugMenuInitializer;

public final class DebugMenuObserver<T> implements Observer<T> {

    /**
     * Selects the case in onChanged, and with it the expected types of value and owner.
     */
    public final int kind;
    /**
     * A DebugMenuInitializer for kinds 0 to 6 and an NpsDebugItem for kind 7.
     */
    public final Object owner;

    public DebugMenuObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.kind) {
            case 0: {
                User user = (User) value;
                PulseOptions pulseOptions = user != null
                        ? new PulseOptions(user.userId, user.isTrial, user.isPaid)
                        : new PulseOptions(0, false, false, 7);
                DebugMenuInitializer init = (DebugMenuInitializer) this.owner;
                // Both lists are cleared before items are re-added, so repeated user updates do
                // not duplicate entries. The order of the add calls below is the order the items
                // take in each list.
                init.extraItems.clear();
                init.menuItems.clear();
                // A null user gets only the create-empty-user, clear-notifications and app-links
                // items. A non-null user also gets reset, delete-and-create, in-app-update,
                // rate-us and training-hack.
                if (user == null) {
                    init.extraItems.add(init.createEmptyUserItem);
                }
                if (user != null) {
                    init.extraItems.add(init.resetUserItem);
                }
                // Logout is added only when the user exists and has a non-null email; a user with
                // a null email gets no logout item.
                if ((user != null ? user.email : null) != null) {
                    init.extraItems.add(init.logoutUserItem);
                }
                // Exactly one of revoke and grant premium is added for a non-null user, chosen by
                // isPaid.
                if (user != null && user.isPaid) {
                    init.extraItems.add(init.revokePremiumItem);
                }
                if (user != null && !user.isPaid) {
                    init.extraItems.add(init.grantPremiumItem);
                }
                if (user != null) {
                    init.extraItems.add(init.deleteAndCreateUserItem);
                }
                init.extraItems.add(init.clearNotificationsItem);
                if (user != null) {
                    init.extraItems.add(init.showInAppUpdateItem);
                }
                init.menuItems.add(init.appLinksItem);
                if (user != null) {
                    init.menuItems.add(init.rateUsItem);
                    init.menuItems.add(init.trainingHackItem);
                }
                BaseDebugMenuInitializer base = (DebugMenuInitializer) this.owner;
                Objects.requireNonNull(base);
                Objects.requireNonNull(base.userInfoSection.getValue());
                Intrinsics.throwUninitializedPropertyAccessException("viewInfo");
                throw null;
            }
            case 1: {
                ApiEnvironment currentEnvironment = (ApiEnvironment) value;
                Objects.requireNonNull(((DebugMenuInitializer) this.owner).appLinksItem);
                Intrinsics.throwUninitializedPropertyAccessException("environmentView");
                throw null;
            }
            case 2: {
                Unit unit = (Unit) value;
                Objects.requireNonNull((DebugMenuInitializer) this.owner);
                return;
            }
            case 3: {
                Unit unit = (Unit) value;
                Objects.requireNonNull((DebugMenuInitializer) this.owner);
                return;
            }
            case 4: {
                Unit unit = (Unit) value;
                Objects.requireNonNull((DebugMenuInitializer) this.owner);
                return;
            }
            case 5: {
                Unit unit = (Unit) value;
                Objects.requireNonNull((DebugMenuInitializer) this.owner);
                return;
            }
            case 6: {
                // Unboxing throws a NullPointerException if the observed value is null.
                boolean checked = (Boolean) value;
                ToggleItem trainingHackItem = ((DebugMenuInitializer) this.owner).trainingHackItem;
                // The field is written only when it differs, so an unchanged value leaves the
                // toggle untouched.
                if (!Intrinsics.areEqual(trainingHackItem.isChecked, checked)) {
                    trainingHackItem.isChecked = checked;
                }
                return;
            }
            case 7: {
                ((Number) value).intValue();
                Objects.requireNonNull((NpsDebugItem) this.owner);
                return;
            }
            default:
                // Any kind outside 0 to 7 throws a NullPointerException.
                throw null;
        }
    }
}
