/*
 * Holds a round number, a flag for whether the view starts open, a list of video models, and a
 * title and subtitle for display. Each subclass passes up its own fixed subtitle and a fixed title
 * with the round number put into it. equals, hashCode and toString are written by hand over all
 * five fields.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.view

sealed class RecommendationVideosViewModel(
    round: Int,
    initialStateOpen: Boolean,
    private val title: String,
    private val subTitle: String,
    recommendationVideos: List<RecommendationVideoViewModel>
) {
    /**
     * Subclasses override these three, and the getters are virtual, so equals and hashCode read
     * the subclass's values.
     */
    open val round: Int = round
    open val initialStateOpen: Boolean = initialStateOpen
    open val recommendationVideos: List<RecommendationVideoViewModel> = recommendationVideos

    fun getTitle(): String = title
    fun getSubTitle(): String = subTitle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, a Current and a PastRound never compare equal,
        // even with the same round and videos.
        if (javaClass != other?.javaClass) return false

        other as RecommendationVideosViewModel

        if (round != other.round) return false
        if (initialStateOpen != other.initialStateOpen) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (recommendationVideos != other.recommendationVideos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = round
        result = 31 * result + initialStateOpen.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + recommendationVideos.hashCode()
        return result
    }

    /**
     * Prints the base class name for both subclasses, so a Current and a PastRound with equal
     * fields print the same text.
     */
    override fun toString(): String =
        "RecommendationVideosViewModel(round=$round, initialStateOpen=$initialStateOpen, " +
            "title='$title', subTitle='$subTitle', recommendationVideos=$recommendationVideos)"

    /**
     * For round 5 the title reads QUER MITAR NA RODADA 5?.
     */
    class Current(
        override val round: Int,
        override val initialStateOpen: Boolean,
        override val recommendationVideos: List<RecommendationVideoViewModel>
    ) : RecommendationVideosViewModel(
        round = round,
        initialStateOpen = initialStateOpen,
        title = "QUER MITAR NA RODADA $round?",
        subTitle = "Assista vídeos de dicas dos especialistas",
        recommendationVideos = recommendationVideos
    )

    class PastRound(
        override val round: Int,
        override val initialStateOpen: Boolean,
        override val recommendationVideos: List<RecommendationVideoViewModel>
    ) : RecommendationVideosViewModel(
        round = round,
        initialStateOpen = initialStateOpen,
        title = "O QUE ROLOU NA RODADA $round?",
        subTitle = "Assista aos vídeos com os melhores lances",
        recommendationVideos = recommendationVideos
    )

}
