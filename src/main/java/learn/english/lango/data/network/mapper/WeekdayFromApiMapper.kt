package learn.english.lango.data.network.mapper

import app.mapper.SyncMapper

class WeekdayFromApiMapper : SyncMapper<String, q0.f.a.a> {

    /**
     * Any other string, including uppercase or empty input, silently maps to MONDAY.
     */
    override fun map(from: String): q0.f.a.a  = when(from) {
        "mon" -> q0.f.a.a.MONDAY
        "tue" -> q0.f.a.a.TUESDAY
        "wed" -> q0.f.a.a.WEDNESDAY
        "thu" -> q0.f.a.a.THURSDAY
        "fri" -> q0.f.a.a.FRIDAY
        "sat" -> q0.f.a.a.SATURDAY
        "sun" -> q0.f.a.a.SUNDAY
        else -> q0.f.a.a.MONDAY
    }
}
