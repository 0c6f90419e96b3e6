/*
 * Lists the favorite titles a user can pick, each pairing an image resource, a title string
 * resource and a lowercase label for analytics.
 */
package app.onboarding.profile

import learn.english.lango.huawei.R

/**
 * OnboardingUser parcels a choice by its constant name and restores it with valueOf, so constant
 * names must stay unique and stable; analyticsName plays no part there.
 */
enum class FavoriteCategory(val imgId: Int, val titleId: Int, val analyticsName: String) {
    /**
     * Declared first, so NoneOfThese has ordinal 0 and leads values().
     */
    NoneOfThese(R.drawable.img_none_of_these, R.string.favorite_none_of_these, analyticsName = "none of these"),
    GameOfThrones(R.drawable.img_games_of_thrones, R.string.favorite_throne_games, analyticsName = "game of thrones"),
    HarryPotter(R.drawable.img_harry_potter, R.string.favorite_harry_potter, analyticsName = "harry potter"),
    LordOfTheRings(R.drawable.img_lord_of_the_rings, R.string.favorite_rings_lord, analyticsName = "lord of the rings"),
    Friends(R.drawable.img_friends, R.string.favorite_friends, analyticsName = "friends"),
    BreakingBad(R.drawable.img_breaking_bad, R.string.favorite_breaking_bad, analyticsName = "breaking bad"),
    BigBangTheory(R.drawable.img_big_bang_theory, R.string.favorite_big_bang, analyticsName = "big bang theory"),
    JamesBond(R.drawable.img_james_bond, R.string.favorite_james_bond, analyticsName = "james bond"),
    IndianaJones(R.drawable.img_indiana_jones, R.string.favorite_indiana_jones, analyticsName = "indiana jones"),
    StarWars(R.drawable.img_star_wars, R.string.favorite_star_wars, analyticsName = "star wars")
}
