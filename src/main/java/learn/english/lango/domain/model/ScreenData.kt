/*
 * Holds one onboarding screen's settings and lets them cross Android Parcels. buildIdentifier
 * joins the screen's identifier with suffixes for the version and for skipping. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each nullable field is
 * preceded by a 1/0 presence int. Products come back as a LinkedHashSet, so the order they were
 * written in survives the trip.
 */
package learn.english.lango.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ScreenData(
    val screen: ObScreen,
    val version: Int = 0,
    val isPayment: Boolean = false,
    val canSkip: Boolean = false,
    val products: Set<String>? = null,
    val screenConfig: ScreenConfig? = null,
) : Parcelable {

    /** A payment screen's default data; [products] are its product ids in the order they are shown. */
    constructor(obScreen: ObScreen, isPayment: Boolean, canSkip: Boolean, products: List<String>) :
        this(obScreen, 0, isPayment, canSkip, products.toSet())

    /**
     * Identifier "x" with version 2 and canSkip true gives "x_2_skip". A version of 0 or below
     * adds no suffix, and so does canSkip false.
     */
    fun buildIdentifier(): String {
        val version = if (version > 0) "_$version" else ""
        val canSkip = if (canSkip) "_skip" else ""
        return screen.identifier + version + canSkip
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum's name is written rather than its ordinal. createFromParcel turns it back with
        // valueOf, which throws if no ObScreen constant has that name.
        parcel.writeString(screen.name)
        parcel.writeInt(version)
        parcel.writeInt(if (isPayment) 1 else 0)
        parcel.writeInt(if (canSkip) 1 else 0)
        // The presence flag comes first, then the count, then each id in the set's iteration
        // order. An empty set writes 1 and then 0.
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { parcel.writeString(it) }
        } else {
            parcel.writeInt(0)
        }
        if (screenConfig != null) {
            parcel.writeInt(1)
            // ScreenConfig writes itself inline, and createFromParcel reads it back with
            // ScreenConfig.CREATOR, so those two must stay in step with each other.
            screenConfig.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScreenData> {
        override fun createFromParcel(parcel: Parcel): ScreenData {
            val screen = ObScreen.valueOf(parcel.readString()!!)
            val version = parcel.readInt()
            val isPayment = parcel.readInt() != 0
            val canSkip = parcel.readInt() != 0
            // The set is sized by the written count and keeps ids in the order they were read.
            val products: LinkedHashSet<String>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                LinkedHashSet<String>(count).apply {
                    repeat(count) { add(parcel.readString()!!) }
                }
            } else {
                null
            }
            val screenConfig = if (parcel.readInt() != 0) {
                ScreenConfig.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return ScreenData(screen, version, isPayment, canSkip, products, screenConfig)
        }

        override fun newArray(size: Int): Array<ScreenData?> = arrayOfNulls(size)
    }
}

/** A payment screen's default data under the names the second video paywall (Lango2B) gives it. */
fun ScreenData(screenName: ObScreen, isPaywall: Boolean, isCloseable: Boolean, productIds: Collection<String>) =
    ScreenData(screen = screenName, isPayment = isPaywall, canSkip = isCloseable, products = productIds.toSet())
