/*
 * Models an advertisement banner as a drawable icon paired with an optional interstitial
 * configuration. It has two variants: one takes any icon and configuration, and a fallback uses a
 * fixed call-to-action icon. Equality and hashing read the advertisement through the overridable
 * getter, so a subclass that overrides it is compared by what that getter returns.
 */
package app.advertisement

import androidx.annotation.DrawableRes
import br.com.ralratro.cartolafc.R as BaseRResource
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig

sealed class Banner(
    @DrawableRes val iconResId: Int?,
    private val advertisement: InterstitialConfig?,
) {
    open fun getAdvertisement(): InterstitialConfig? = advertisement

    /**
     * Inclui override de equals e hashCode, comparando pela classe concreta,
     * pelo ícone e pela propaganda.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses never compare equal, even when they share the same
        // icon and advertisement.
        if (javaClass != other?.javaClass) return false

        other as Banner

        if (iconResId != other.iconResId) return false
        if (getAdvertisement() != other.getAdvertisement()) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: icon 5 and an advertisement hashing to 7 give 31 * 5 + 7 = 162, while a null
        // icon and a null advertisement give 0.
        var result = iconResId ?: 0
        result = 31 * result + (getAdvertisement()?.hashCode() ?: 0)
        return result
    }

    class DefaultBanner(
        @DrawableRes iconResId: Int?,
        advertisement: InterstitialConfig?,
    ) : Banner(iconResId, advertisement)

    class FallbackBanner(
        private val fallbackAdvertisement: InterstitialConfig?,
    ) : Banner(
            iconResId = BaseRResource.drawable.elravex_icon_cta_ads,
            advertisement = fallbackAdvertisement,
        ) {
        /**
         * Returns the same value that was passed to the base constructor, so the getter and the
         * stored base field agree.
         */
        override fun getAdvertisement(): InterstitialConfig? = fallbackAdvertisement
    }
}
