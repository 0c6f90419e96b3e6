/*
 * Groups an app's id, platform, API key, API and app versions and device, each Platform having a
 * string key.
 */
package tech.torravel.npscore.models

public data class AppData(
    val appId: String,
    val platform: Platform,
    val xApiKey: String,
    val apiVersion: String,
    val appVersion: String,
    val device: String
) {
    enum class Platform(val key: String) {
        Google("android"),
        Huawei("huawei")
    }
}
