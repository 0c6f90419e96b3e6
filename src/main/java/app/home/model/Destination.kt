package app.home.model

/**
 * Declaration order fixes the ordinals: GDPR is 0 and HOME is 1. The splash goes to GDPR or HOME;
 * MAIN_ACTIVITY and HOME_ACTIVITY are the values a "key_destination" intent extra names.
 */
enum class Destination {

    GDPR,
    HOME,
    MAIN_ACTIVITY,
    HOME_ACTIVITY;

    companion object
}
