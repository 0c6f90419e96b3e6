/*
 * Runs the no-argument function held in target when posted as a Runnable. Ids 0 and 1 behave the
 * same, and a null target is skipped.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    // selects which of the two runners runs
    public final int id;
    public final Object target;

    public CallbackRunner(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                n0.s.b.a action = (n0.s.b.a) this.target;
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            // Any other id throws a NullPointerException, because throwing null raises one.
            throw null;
        }
        n0.s.b.a action2 = (n0.s.b.a) this.target;
        if (action2 != null) {
            action2.invoke();
        }
    }
}
