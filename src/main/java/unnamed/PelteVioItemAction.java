/*
 * Pushes a match item into one of a lesson PelteVioFragment's click flows through tryEmit when
 * invoked, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment;

/**
 * Kind 0 queues on targetClicks and kind 1 on sourceClicks; item must be a
 * PelteVioFragment.MatchItem from the lesson package.
 */
public final class PelteVioItemAction extends Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object item;
    public final Object fragment;

    public PelteVioItemAction(int kind, Object item, Object fragment) {
        // super(0) gives this Kotlin lambda an arity of zero.
        super(0);

        this.kind = kind;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        if (kind != 0) {
            if (kind != 1) {
                // Any other kind throws a NullPointerException.
                throw null;
            }
            ((PelteVioFragment) fragment).getSourceClicks().tryEmit((PelteVioFragment.MatchItem) item);
            // The result of tryEmit is not checked, and Unit is returned either way.
            return Unit.INSTANCE;
        }
        ((PelteVioFragment) fragment).getTargetClicks().tryEmit((PelteVioFragment.MatchItem) item);
        return Unit.INSTANCE;
    }
}
