/*
 * Pairs a placement name with the ad unit id it uses.
 */
package app.ads

class AdPlacement(val placementName: String, val adUnitId: String)
