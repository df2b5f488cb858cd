/*
 * Describes an advertisement slot that has only top and bottom margins. It passes a fixed empty
 * map, false and null start and end values to the AdvertisementViewModel superclass. The nested
 * Builder turns an AdvertisementConfig plus two optional margins into a new instance. Equality,
 * hashing and the text form are written out by hand over the ad fields and the four margins.
 */
package advertisement.recurrent

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.google.android.gms.ads.AdSize

class RecurrentAdvertisementViewModel(
	override val adUnitId: String,
	override val sizes: ArrayList<AdSize>,
	override val dimens: MutableMap<String, String>,
	override val publisherProviderId: String,
	override val marginTopResId: Int?,
	override val marginBottomResId: Int?,
) : AdvertisementViewModel(
	adUnitId,
	sizes,
	dimens,
	publisherProviderId,
	mapOf(),
	false,
	marginTopResId,
	null,
	marginBottomResId,
	null
) {

	/**
	 * Start and end margins are fixed at null, so they never tell two instances apart in equals
	 * and always add 0 to hashCode.
	 */
	override val marginEndResId: Int? = null
	override val marginStartResId: Int? = null

	/**
	 * Compares only the ad unit id, sizes, dimens, publisher id and the four margins; the empty
	 * map and false given to the superclass take no part.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RecurrentAdvertisementViewModel) return false
		if (adUnitId != other.adUnitId) return false
		if (sizes != other.sizes) return false
		if (dimens != other.dimens) return false
		if (publisherProviderId != other.publisherProviderId) return false
		if (marginTopResId != other.marginTopResId) return false
		if (marginEndResId != other.marginEndResId) return false
		if (marginBottomResId != other.marginBottomResId) return false
		if (marginStartResId != other.marginStartResId) return false
		return true
	}

	override fun hashCode(): Int {
		// A null margin adds 0 here, so a null marginTopResId and a marginTopResId of 0 hash
		// alike, yet equals still tells them apart.
		var result = adUnitId.hashCode()
		result = 31 * result + sizes.hashCode()
		result = 31 * result + dimens.hashCode()
		result = 31 * result + publisherProviderId.hashCode()
		result = 31 * result + (marginTopResId ?: 0)
		result = 31 * result + (marginEndResId ?: 0)
		result = 31 * result + (marginBottomResId ?: 0)
		result = 31 * result + (marginStartResId ?: 0)
		return result
	}

	override fun toString(): String {
		return "RecurrentAdvertisementViewModel(adUnitId=$adUnitId, sizes=$sizes, dimens=$dimens, publisherProviderId=$publisherProviderId, marginTopResId=$marginTopResId, marginEndResId=$marginEndResId, marginBottomResId=$marginBottomResId, marginStartResId=$marginStartResId)"
	}

	internal class Builder {

		var marginTopResId: Int? = null
		var marginBottomResId: Int? = null
		/**
		 * Must be assigned before build(), or reading it throws
		 * UninitializedPropertyAccessException.
		 */
		lateinit var config: AdvertisementConfig

		fun build(): RecurrentAdvertisementViewModel {
			return RecurrentAdvertisementViewModel(
				adUnitId = config.adUnitId,
				sizes = config.sizes
					.mapTo(ArrayList(config.sizes.size)) { size -> AdSize (size.width, size.height) },
				dimens = config.dimens.toMutableMap(),
				publisherProviderId = config.publisherProviderId,
				marginTopResId = marginTopResId,
				marginBottomResId = marginBottomResId
			)
		}
	}
}
