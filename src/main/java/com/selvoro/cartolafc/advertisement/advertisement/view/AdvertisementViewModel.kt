/*
 * Holds what is needed to request and place one ad: unit id, accepted sizes, targeting key-value
 * pairs, publisher provider id, optional multi-value targeting, and optional margin resources.
 * Most callers go through the nested builder: they set config and any targeting fields, then call
 * build() to merge them into this model. Single values are added to dimens on top of the config's
 * own pairs. List values go into dimensList under the same key names.
 */
package com.selvoro.cartolafc.advertisement.advertisement.view

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.google.android.gms.ads.AdSize

/**
 * Every property is fixed at construction, so the only way to change targeting is to build a new
 * instance.
 */
open class AdvertisementViewModel(
    open val adUnitId: String,
    open val sizes: List<AdSize>,
    open val dimens: Map<String, String>,
    open val publisherProviderId: String,
    val dimensList: Map<String, List<String>>?,
    val isPro: Boolean,
    open val marginTopResId: Int?,
    open val marginEndResId: Int?,
    open val marginBottomResId: Int?,
    open val marginStartResId: Int?,
) {
    /**
     * This is a short form for callers that only need sizes and targeting: there is no list
     * targeting, isPro is false and no margin resources are set.
     */
    constructor(
        sizes: List<AdSize>,
        dimens: Map<String, String>
    ) : this(
        sizes = sizes,
        dimens = dimens,
        adUnitId = "",
        publisherProviderId = "",
        dimensList = null,
        isPro = false,
        marginTopResId = null,
        marginEndResId = null,
        marginBottomResId = null,
        marginStartResId = null,
    )

    // isPro is left out of equals, hashCode and toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes, not using is, means an instance of a subclass never equals a
        // plain AdvertisementViewModel, even when every field matches.
        if (javaClass != other?.javaClass) return false

        other as AdvertisementViewModel

        if (adUnitId != other.adUnitId) return false
        if (sizes != other.sizes) return false
        if (dimens != other.dimens) return false
        if (publisherProviderId != other.publisherProviderId) return false
        if (dimensList != other.dimensList) return false
        if (marginTopResId != other.marginTopResId) return false
        if (marginEndResId != other.marginEndResId) return false
        if (marginBottomResId != other.marginBottomResId) return false
        if (marginStartResId != other.marginStartResId) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 fold over the same fields equals compares, so equal models
     * hash alike; null fields add 0.
     */
    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = 31 * result + sizes.hashCode()
        result = 31 * result + dimens.hashCode()
        result = 31 * result + publisherProviderId.hashCode()
        result = 31 * result + (dimensList?.hashCode() ?: 0)
        // The margin ids are Ints, so their value is folded in directly rather than through
        // hashCode().
        result = 31 * result + (marginTopResId ?: 0)
        result = 31 * result + (marginEndResId ?: 0)
        result = 31 * result + (marginBottomResId ?: 0)
        result = 31 * result + (marginStartResId ?: 0)
        return result
    }

    override fun toString(): String =
        "AdvertisementViewModel(adUnitId='$adUnitId', sizes=$sizes, dimens=$dimens, " +
            "publisherProviderId='$publisherProviderId', dimensList=$dimensList, " +
            "marginTopResId=$marginTopResId, marginEndResId=$marginEndResId, " +
            "marginBottomResId=$marginBottomResId, marginStartResId=$marginStartResId)"

    /** The name most callers build with. */
    class Builder : AdvertisementViewModelBuilder()

    open class AdvertisementViewModelBuilder {
        /**
         * build() reads this unconditionally, so leaving it unset makes build() throw
         * UninitializedPropertyAccessException.
         */
        lateinit var config: AdvertisementConfig

        var marginTopResId: Int? = null
        var marginEndResId: Int? = null
        var marginBottomResId: Int? = null
        var marginStartResId: Int? = null

        /**
         * leagueId has no list counterpart below; the other single fields each share their map key
         * with a list field.
         */
        var matchId: Int? = null
        var leagueId: Int? = null

        var athleteId: Int? = null
        var athleteName: String? = null
        var positionName: String? = null
        var clubName: String? = null
        var clubId: Int? = null

        var matchIds: List<Int>? = null
        var athleteIds: List<Int>? = null
        var athleteNames: List<String>? = null
        var positionNames: List<String>? = null
        var clubNames: List<String>? = null
        var clubIds: List<Int>? = null

        var isPro: Boolean = false

        /**
         * Sizes are rebuilt as new AdSize objects from each config entry's width and height.
         */
        fun build(): AdvertisementViewModel =
            AdvertisementViewModel(
                adUnitId = config.adUnitId,
                sizes = config.sizes.map { AdSize(it.width, it.height) },
                dimens = config.dimens.toMutableMap().apply {
                    // Works on a mutable copy of config.dimens, so a set field replaces a config
                    // pair with the same key; e.g. clubId = 5 stores "clubId" -> "5" whatever the
                    // config held.
                    matchId?.let { put("matchId", it.toString()) }
                    leagueId?.let { put("leagueId", it.toString()) }
                    athleteId?.let { put("athleteId", it.toString()) }
                    athleteName?.let { put("athleteName", it) }
                    positionName?.let { put("positionName", it) }
                    clubName?.let { put("clubName", it) }
                    clubId?.let { put("clubId", it.toString()) }
                },
                publisherProviderId = config.publisherProviderId,
                dimensList = mutableMapOf<String, List<String>>().apply {
                    matchIds?.let { put("matchId", it.map { id -> id.toString() }) }
                    athleteIds?.let { put("athleteId", it.map { id -> id.toString() }) }
                    athleteNames?.let { put("athleteName", it) }
                    positionNames?.let { put("positionName", it) }
                    clubNames?.let { put("clubName", it) }
                    // The map becomes null only when no list field was set; an empty list still
                    // adds its key, e.g. matchIds = emptyList() yields {"matchId": []}.
                    clubIds?.let { put("clubId", it.map { id -> id.toString() }) }
                }.takeUnless { it.isEmpty() },
                isPro = isPro,
                marginTopResId = marginTopResId,
                marginEndResId = marginEndResId,
                marginBottomResId = marginBottomResId,
                marginStartResId = marginStartResId,
            )
    }
}
