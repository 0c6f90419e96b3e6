package base.android.ads

/** The app's ad service, as the reader screen names it (the stand-in base.core.ads.AdManager). */
typealias AdsManager = base.core.ads.AdManager

/** The banner sizes the screens ask for. */
enum class BannerSize(val heightDp: Int) {
    Smart(50),
}
