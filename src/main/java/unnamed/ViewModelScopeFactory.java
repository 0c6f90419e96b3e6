/*
 * Zero-argument function that builds a q0.c.b.a.a from the target's view model store plus the
 * target itself. Ids 0 and 1 do the same work.
 */
package unnamed;

import i0.p.s0_2;
import i0.p.t0;

public final class ViewModelScopeFactory extends n0.s.c.l implements n0.s.b.a {
    // selects which of the two factories runs
    public final int id;
    public final Object target;

    public ViewModelScopeFactory(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override // n0.s.b.a
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                i0.u.c registryOwner = (i0.u.c) this.target;
                // The same object is cast to t0 to read its view model store and is passed on as
                // the i0.u.c value, so a target lacking either type fails with a
                // ClassCastException.
                t0 storeOwner = (t0) registryOwner;
                s0_2 viewModelStore = storeOwner.getViewModelStore();
                return new q0.c.b.a.a(viewModelStore, registryOwner);
            }
            // Other ids throw a NullPointerException.
            throw null;
        }
        i0.u.c registryOwner2 = (i0.u.c) this.target;
        t0 storeOwner2 = (t0) registryOwner2;
        s0_2 viewModelStore2 = storeOwner2.getViewModelStore();
        return new q0.c.b.a.a(viewModelStore2, registryOwner2);
    }
}
