package app.ads

/**
 * Registry of the ad placements, each with a fixed name and unit ID.
 */
object AdPlacements {

    val bannerReader = AdPlacement("banner_reader", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

    /** Events that belong to no placement of their own. */
    val none = AdPlacement("none", "")

}
