/*
 * Turns a round's matches, advertisement config and recommended videos into LiveData states that a
 * screen observes. A caller drives it through the MatchesView methods: presentLoading and
 * hideLoading flip the loading flag, and showMatches builds the titled item list, the optional
 * sticky advertisement and the video section in one pass. The round type (PREVIOUS, CURRENT or
 * NEXT) chooses the sort comparator, the section title, how each match is mapped and whether
 * videos appear. Every update is a direct setValue on a MutableLiveData, so these methods must be
 * called on the main thread.
 */
package app.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.experiments.GloboABChosenExperiment
import com.selvoro.ab.client.sdk.api.model.Property
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.matches.matches.controller.MatchesView
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.view.ItemsViewModel
import com.selvoro.cartolafc.matches.matches.view.match.ClubViewModel
import com.selvoro.cartolafc.matches.matches.view.match.MatchViewModel
import com.selvoro.cartolafc.matches.rounds.presenter.RoundViewModel
import com.selvoro.cartolafc.matches.rounds.presenter.Type
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoViewModel
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideosViewModel
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.core.DateUtils
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Each state sits in a private MutableLiveData and is exposed read-only, so only the MatchesView
 * callbacks below can change what observers see.
 */
class MatchesPresenter : MatchesView {

    /**
     * Holds match view models with at most one inline advertisement inserted among them, which is
     * why the list element type is Any.
     */
    private val _matchesState = MutableLiveData<ItemsViewModel>()
    val matchesState: LiveData<ItemsViewModel>
        get() = _matchesState

    /**
     * Written only for a sticky advertisement; showMatches leaves it untouched otherwise, so an
     * earlier sticky value stays visible to observers.
     */
    private val _advertisementState = MutableLiveData<AdvertisementViewModel>()
    val advertisementState: LiveData<AdvertisementViewModel>
        get() = _advertisementState

    /**
     * True between presentLoading and hideLoading; showMatches never changes it, so the caller has
     * to call hideLoading itself.
     */
    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    /**
     * Rewritten on every showMatches call; null means no video section, which happens for NEXT
     * rounds and for a missing or empty video list.
     */
    private val _videosState = MutableLiveData<RecommendationVideosViewModel?>()
    val videosState: LiveData<RecommendationVideosViewModel?>
        get() = _videosState

    // region MatchesView

    override fun presentLoading() {
        _loadingState.value = true
    }

    /**
     * Rebuilds the whole item list for one round and, in the same call, updates the sticky
     * advertisement and the video section; hideAds suppresses both the inline and the sticky
     * advertisement.
     */
    override fun showMatches(
        roundViewModel: RoundViewModel,
        matches: List<Match>,
        hideAds: Boolean,
        advertisementConfig: AdvertisementConfig?,
        videos: List<RecommendationVideo>?
    ) {

        // The inline list advertisement is built only when isSticky equals false, while the sticky
        // one further down needs isSticky equal to true, so a single config never produces both.
        val adsViewModel = if (advertisementConfig != null && advertisementConfig.isSticky == false) {
            AdvertisementViewModel.Builder().apply {
                // dimension resource ids
                marginTopResId = R.dimen.advertisement_matches_margin_top
                marginBottomResId = R.dimen.advertisement_matches_margin_bottom
                config = advertisementConfig
            }.build()
        } else {
            null
        }

        // Each branch replaces the previous item list outright instead of appending to it, and
        // each sorts with its own comparator before mapping.
        when (roundViewModel.type) {
            Type.PREVIOUS -> {
                _matchesState.value =
                    ItemsViewModel("JOGOS ENCERRADOS",
                        ArrayList<Any>().apply {
                            // Finished matches get the formatted date and venue as title, both
                            // scores and no live label.
                            addAll(
                                matches.sortedWith(
                                    MatchScheduleComparator<Match>()
                                )
                                    .map {

                                        val matchDate = formatMatchDate(
                                            match = it
                                        )

                                        // A missing club score is passed as an empty string rather
                                        // than null; the description is the uppercased
                                        // transmission label, set only for a valid match whose
                                        // label is not blank, otherwise null.
                                        MatchViewModel(
                                            title = matchDate,
                                            showLiveLabel = false,
                                            house = ClubViewModel(
                                                crestUrl = it.houseClub.crest.size60,
                                                score = it.houseClub.score?.toString() ?: ""
                                            ),
                                            visitor = ClubViewModel(
                                                crestUrl = it.visitingClub.crest.size60,
                                                score = it.visitingClub.score?.toString() ?: ""
                                            ),
                                            description = it
                                                .takeIf { game -> game.isValid }
                                                ?.transmission
                                                ?.label
                                                ?.takeIf { label -> label.isNotBlank() }
                                                ?.uppercase(Locale.getDefault()),
                                            match = it,
                                            isValid = it.isValid
                                        )
                                    }
                            )
                            // The ad is inserted after all matches are added, at the configured
                            // position or index 2 when none is set: with five matches and no
                            // position it lands between the second and third match. A non-null
                            // adsViewModel already implies a non-null advertisementConfig here.
                            if (adsViewModel != null && !hideAds) {
                                add(
                                    advertisementConfig?.position ?: 2,
                                    adsViewModel
                                )
                            }
                        }
                    )
            }
            // Unlike the other two branches, current-round matches are mapped entirely by
            // MatchMapper instead of building MatchViewModel inline.
            Type.CURRENT -> {
                _matchesState.value = ItemsViewModel(
                    "JOGOS DESTA RODADA",
                    ArrayList<Any>().apply {

                        addAll(matches.sortedWith(MatchDateComparator<Match>()).map {
                            MatchMapper.toMatchViewModel(
                                it
                            )
                        })

                        // Same insertion rule as the other branches; hideAds is checked only here,
                        // not when the ad view model is built.
                        if (adsViewModel != null && !hideAds) {
                            add(
                                advertisementConfig?.position ?: 2,
                                adsViewModel
                            )
                        }
                    }
                )
            }
            // Upcoming matches reuse the same title format but pass a null score, invisibleScore
            // false and no results or position for either club.
            Type.NEXT -> {
                _matchesState.value =
                    ItemsViewModel(
                        "PRÓXIMOS JOGOS",
                        ArrayList<Any>().apply {
                            addAll(matches.sortedWith(MatchDateOrderComparator<Match>()).map {

                                val matchDate = formatMatchDate(
                                    match = it
                                )
                                MatchViewModel(
                                    title = matchDate,
                                    showLiveLabel = false,
                                    house = ClubViewModel(
                                        results = null,
                                        position = null,
                                        crestUrl = it.houseClub.crest.size60,
                                        score = null,
                                        invisibleScore = false
                                    ),
                                    visitor = ClubViewModel(
                                        results = null,
                                        position = null,
                                        crestUrl = it.visitingClub.crest.size60,
                                        score = null,
                                        invisibleScore = false
                                    ),
                                    description = it
                                        .takeIf { game -> game.isValid }
                                        ?.transmission
                                        ?.label
                                        ?.takeIf { label -> label.isNotBlank() }
                                        ?.uppercase(Locale.getDefault()),
                                    match = it,
                                    isValid = it.isValid
                                )
                            })
                            // Kept identical to the PREVIOUS and CURRENT insertion so the ad lands
                            // at the same index whatever the round type.
                            if (adsViewModel != null && !hideAds) {
                                add(
                                    advertisementConfig?.position ?: 2,
                                    adsViewModel
                                )
                            }
                        }
                    )
            }
        }

        // The sticky ad needs hideAds false and isSticky exactly true; when either check fails the
        // previous sticky state is kept, not cleared.
        if (!hideAds && advertisementConfig?.isSticky == true) {
            _advertisementState.value =
                AdvertisementViewModel.Builder().apply {
                    config = advertisementConfig
                }.build()
        }

        val videosViewModel = videos?.let {
            // return@let leaves only the let lambda, so an empty list still reaches the assignment
            // at the end with a null value.
            if (it.isEmpty()) return@let null

            // Past and current rounds map videos identically and differ only in the wrapper type,
            // both starting open; upcoming rounds never show videos even when some were supplied.
            when (roundViewModel.type) {
                // Each duration goes through formatDuration, and experiment data, when present,
                // becomes an experiment object carried with the video item.
                Type.PREVIOUS -> {
                    RecommendationVideosViewModel.PastRound(
                        round = roundViewModel.id,
                        initialStateOpen = true,
                        recommendationVideos = it.map { video ->
                            RecommendationVideoViewModel(
                                videoId = video.id,
                                duration = formatDuration(video.duration.toLong()),
                                imageUrl = video.imageUrl,
                                title = video.title,
                                experimentVideoRecommendation = video.experimentProperties?.let { props ->
                                    GloboABChosenExperiment(
                                        glbExpIdToken = props.glbExpIdToken,
                                        name = props.experiment,
                                        alternative = props.alternative,
                                        testId = props.trackId
                                    ).apply {
                                        // When properties is null the experiment keeps the items
                                        // it already had; otherwise each entry becomes a Property
                                        // whose null key or value is replaced by an empty string.
                                        items = props.properties?.map { prop ->
                                            Property(
                                                key = prop.key ?: "",
                                                value = prop.value ?: ""
                                            )
                                        } ?: items
                                        status = props.hsid
                                        message = props.userId
                                    }
                                }
                            )
                        }
                    )
                }
                Type.CURRENT -> {
                    RecommendationVideosViewModel.Current(
                        round = roundViewModel.id,
                        initialStateOpen = true,
                        recommendationVideos = it.map { video ->
                            RecommendationVideoViewModel(
                                videoId = video.id,
                                duration = formatDuration(video.duration.toLong()),
                                imageUrl = video.imageUrl,
                                title = video.title,
                                experimentVideoRecommendation = video.experimentProperties?.let { props ->
                                    GloboABChosenExperiment(
                                        glbExpIdToken = props.glbExpIdToken,
                                        name = props.experiment,
                                        alternative = props.alternative,
                                        testId = props.trackId
                                    ).apply {
                                        // Same property mapping as the past-round branch; a change
                                        // to one branch needs the same change in the other.
                                        items = props.properties?.map { prop ->
                                            Property(
                                                key = prop.key ?: "",
                                                value = prop.value ?: ""
                                            )
                                        } ?: items
                                        status = props.hsid
                                        message = props.userId
                                    }
                                }
                            )
                        }
                    )
                }
                Type.NEXT -> {
                    null
                }
            }
        }

        // Assigned unconditionally, so a call with no usable videos also hides a section shown for
        // an earlier round.
        _videosState.value = videosViewModel
    }

    override fun hideLoading() {
        // Resets only the loading flag; match, advertisement and video states keep their last
        // values.
        _loadingState.value = false
    }

    // endregion

    companion object {
        /**
         * Passes match.date through DateUtils.reformatDate twice with source pattern "yyyy-MM-dd
         * HH:mm:ss", once for "EEE dd/MM/yyyy" and once for "HH:mm", and joins them with the
         * uppercased venue as "DATE • VENUE • TIME". The result is uppercased and every dot
         * removed, which drops a dot that some locales put after an abbreviated weekday and also
         * any dot in the venue name.
         */
        fun formatMatchDate(match: Match): String =
            DateUtils.reformatDate(
                match.date,
                "yyyy-MM-dd HH:mm:ss",
                "EEE dd/MM/yyyy"
            ).let {
                String.format(
                    "%s • %s • %s",
                    it,
                    match.local.uppercase(Locale.getDefault()),
                    DateUtils.reformatDate(
                        match.date,
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )
                )
            }.uppercase().replace(".", "")

        /**
         * Splits milliseconds into whole minutes and leftover seconds, padding seconds to two
         * digits: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "2m05s". Leftover
         * milliseconds are dropped and minutes are not capped, so 3600000 ms prints "60m00s".
         */
        fun formatDuration(millis: Long): String {
            return String.format(
                "%dm%02ds",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millis)
                )
            )
        }
    }
}
