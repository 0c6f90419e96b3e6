package learn.english.lango.data.network.mapper

import app.mapper.SyncMapper

class WeekdayToApiMapper : SyncMapper<q0.f.a.a, String> {

    /**
     * Codes must match WeekdayFromApiMapper's; with no else, every constant needs a branch.
     */
    override fun map(from: q0.f.a.a): String = when(from) {
        q0.f.a.a.MONDAY -> "mon"
        q0.f.a.a.TUESDAY -> "tue"
        q0.f.a.a.WEDNESDAY -> "wed"
        q0.f.a.a.THURSDAY -> "thu"
        q0.f.a.a.FRIDAY -> "fri"
        q0.f.a.a.SATURDAY -> "sat"
        q0.f.a.a.SUNDAY -> "sun"
    }
}
