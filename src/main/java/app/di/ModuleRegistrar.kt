package app.di

/**
 * Registers definitions on the given module. Each is keyed by a class with a null qualifier, kind
 * Single and an empty list, and built by the named definition object.
 */
object ModuleRegistrar : (q0.c.c.i.a) -> Unit {
    override fun invoke(module: q0.c.c.i.a) {
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, s0.a.b.a::class, null, AppConfigDefinition, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, List::class, null, ServiceBundleDefinition, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, s0.a.b.c.b::class, null, AmplitudeAnalyticsFactory, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, s0.a.b.c.a::class, null, AnalyticsTrackerFactory, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, s0.a.b.c.d_2::class, null, AppSessionFactory, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
        if (!"huawei".equals("google")) {
            return
        }
        k0.l.a.f.b.b.C(module.f, q0.c.c.f.a(module.c, s0.a.b.c.f::class, null, AudioPlayerFactory, q0.c.c.f.c.Single, emptyList(), module.c(false, false)))
    }
}
