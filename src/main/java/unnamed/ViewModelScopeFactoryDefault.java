/*
 * Zero-argument function that wraps the view model store of the t0 held in target in a new
 * q0.c.b.a.a, passing null and 2 for the remaining constructor arguments. Ids 0 and 1 do the same.
 */
package unnamed;

import i0.p.s0_2;
import i0.p.t0;

public final class ViewModelScopeFactoryDefault extends n0.s.c.l implements n0.s.b.a {
    // selects which of the two factories runs
    public final int id;
    public final Object target;

    public ViewModelScopeFactoryDefault(int i, Object obj) {
        super(0);
        this.id = i;
        this.target = obj;
    }

    @Override // n0.s.b.a
    public final Object invoke() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                t0 storeOwner = (t0) this.target;
                s0_2 viewModelStore = storeOwner.getViewModelStore();
                return new q0.c.b.a.a(viewModelStore, null, 2);
            }
            // Other ids throw a NullPointerException, since throwing null raises one.
            throw null;
        }
        t0 storeOwner2 = (t0) this.target;
        s0_2 viewModelStore2 = storeOwner2.getViewModelStore();
        return new q0.c.b.a.a(viewModelStore2, null, 2);
    }
}
