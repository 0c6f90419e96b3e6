package base.core.ads

/**
 * Stand-in for the ad service: no ad SDK is in this build, so there is no ad state to reload. The
 * reader shows its banner by itself, and only for users without premium.
 */
class AdManager {

    /** Called for each update of the signed-in user; the stand-in has nothing to reload. */
    fun refresh() {
    }
}
