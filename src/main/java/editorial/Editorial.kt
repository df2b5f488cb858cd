/*
 * Immutable record describing a sponsored editorial entry: ranking type, sponsor branding and
 * cards, league, background, optional rule, link and service id, plus flags for opt-in, highlight,
 * prize and external.
 */
package editorial

import com.selvoro.cartolafc.sponsors.repository.model.RankingType
import com.selvoro.cartolafc.sponsors.repository.service.SponsorCard

data class Editorial(
    val id: Int,
    val rankingType: RankingType?,
    val optIn: Boolean,
    val highlight: Boolean,
    val serviceId: Int?,
    val description: String,
    val sponsorBrandImage: String,
    val leagueName: String,
    val sponsorName: String,
    val rule: String?,
    val link: String?,
    val background: String,
    val sponsorCardList: List<SponsorCard>?,
    val hasPrize: Boolean,
    val external: Boolean,
)
