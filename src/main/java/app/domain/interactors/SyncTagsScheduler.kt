package app.domain.interactors

class SyncTagsScheduler(private val workManager: i0.c0.x) : s0.a.c.c.a<Unit> {
    override fun invoke() {
        // The same "tags_sync" name is passed on every call.
        workManager.a("tags_sync")
    }
}
