package unnamed;

import android.app.Application;
import android.content.Context;

import q0.c.c.f.d_2;

/**
 * One-argument function that takes the module. Both ids register a Single definition keyed by
 * Context and built from the target, then return n0.l.a.
 */
public final class ContextModuleDefinition extends n0.s.c.l implements n0.s.b.l {
    // selects which of the two module definitions runs
    public final int id;
    public final Object target;

    public ContextModuleDefinition(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override // n0.s.b.l
    public final Object invoke(Object obj) {
        d_2 options;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                q0.c.c.i.a module = (q0.c.c.i.a) obj;
                q0.c.a.b.a.b definition = new q0.c.a.b.a.b((Context) this.target);
                options = module.c(false, false);
                // Id 1 registers the Context binding only; Application is not added.
                k0.l.a.f.b.b.C(module.f, new q0.c.c.f.a<>(module.c, n0.s.c.x.a(Context.class), null, definition, q0.c.c.f.c.Single, n0.n.j.a_4, options, null, 128));
                return n0.l.a;
            }
            // Ids other than 0 or 1 throw NullPointerException.
            throw null;
        }
        q0.c.c.i.a module2 = (q0.c.c.i.a) obj;
        q0.c.a.b.a.a definition2 = new q0.c.a.b.a.a((Context) this.target);
        options = module2.c(false, false);
        q0.c.c.f.a beanDefinition = new q0.c.c.f.a<>(module2.c, n0.s.c.x.a(Context.class), null, definition2, q0.c.c.f.c.Single, n0.n.j.a_4, options, null, 128);
        k0.l.a.f.b.b.C(module2.f, beanDefinition);
        // Only id 0 also passes Application's class for the same definition.
        k0.l.a.f.b.b.S(beanDefinition, n0.s.c.x.a(Application.class));
        return n0.l.a;
    }
}
