/*
 * Runs one of three debug-menu user actions against the settings of a DebugMenuInitializer, chosen
 * by kind: 0 creates an empty user, 1 resets the user and 2 logs out. Kinds 0 and 1 also show a
 * toast on the initializer's activity, and every path returns Unit.INSTANCE.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import learn.english.lango.presentation.debug_menu.DebugMenuInitializer;

public final class DebugMenuAction extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;

    public DebugMenuAction(int kind, Object owner) {
        // super(0) gives this Kotlin Function0 lambda an arity of zero.
        super(0);

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Any kind other than 0, 1 or 2 throws a NullPointerException.
                    throw null;
                }
                DebugMenuInitializer.getSettings((DebugMenuInitializer) owner).logout();
                ((DebugMenuInitializer) owner).getClass();
                return Unit.INSTANCE;
            }
            DebugMenuInitializer.getSettings((DebugMenuInitializer) owner).resetUser();
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(((DebugMenuInitializer) owner).activity, "Wait 3 seconds", 0).show();
            ((DebugMenuInitializer) owner).getClass();
            return Unit.INSTANCE;
        }
        DebugMenuInitializer.getSettings((DebugMenuInitializer) owner).createEmptyUser();
        Toast.makeText(((DebugMenuInitializer) owner).activity, "Wait 3 seconds", 0).show();
        ((DebugMenuInitializer) owner).getClass();
        return Unit.INSTANCE;
    }
}
