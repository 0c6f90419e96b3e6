package app.di

/**
 * Construction depends only on the scope; definition parameters are never read.
 */
object RemoteConfigDefinition : (q0.c.c.m.a, q0.c.c.j.a) -> s0.a.c.f.d_2 {
    override fun invoke(scope: q0.c.c.m.a, parameters: q0.c.c.j.a): s0.a.c.f.d_2 {
        return s0.a.c.f.d_2(
            k0.l.a.f.b.b.F(scope)
        )
    }
}
