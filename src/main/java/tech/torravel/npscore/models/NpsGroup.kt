package tech.torravel.npscore.models

/**
 * Places ratings in NPS groups: 9–10 promoter, 7–8 passive, 1–6 detractor.
 */
public enum class NpsGroup(public val key: String, public val ratingRange: IntRange) {
    Promoter("promoter", 9..10),
    Passive("passive", 7..8),
    Detractor("detractor", 1..6);

    public companion object
}
