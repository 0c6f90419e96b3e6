package app.home.model

/**
 * Declaration order fixes the ordinals: GDPR is 0 and HOME is 1.
 */
enum class Destination {

    GDPR,
    HOME;

    companion object
}
