package app.di

import app.purchase.data.BillingManagerImpl

/**
 * Built from the scope alone; the definition parameters are never read.
 */
object ContentCacheDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> BillingManagerImpl {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): BillingManagerImpl =
        BillingManagerImpl(k0.l.a.f.b.b.F(scope))
}
