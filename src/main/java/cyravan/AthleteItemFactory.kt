/*
 * Turns Athlete data, with its match and captain context, into list view models for scored
 * athletes and substitute slots. buildAthleteViewState and addAthleteItem apply the same rules: a
 * finished match with no athlete score greys the photo at half alpha and clears didValue, and
 * valuation shows only when showCaptainFlag is true. addAthleteItem appends either a filled item
 * or an empty placeholder. The last two functions look up an athlete's match and check whether a
 * substitution exists at a position.
 */
package cyravan

import app.push.tasks.ScoredAthleteViewModel
import app.substitutes.SubstituteEmptyPartialViewModel
import app.substitutes.SubstitutePartialsViewModel
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.matches.matches.repository.Match
import com.selvoro.cartolafc.matches.matches.repository.MatchStatus
import com.selvoro.cartolafc.position.Position
import java.util.Locale
import kotlin.math.absoluteValue
import substitution.Substitution

object AthleteItemFactory {

    fun buildAthleteViewState(
        showCaptainFlag: Boolean?,
        athlete: Athlete,
        captainId: Int,
        match: Match?,
        isSubstituted: Boolean,
    ): ScoredAthleteViewModel {

        val isCaptain = athlete.id == captainId

        // A null match becomes UNKNOW, so that athlete never counts as finished without a score.
        val status = match?.status ?: MatchStatus.UNKNOW
        val isFinishedWithoutScore = status == MatchStatus.FINISHED && athlete.score == null

        val shouldShowLoseOrLocked = showCaptainFlag == true
        // 128 is half of the full opacity 255, which dims athletes who did not play.
        val imageAlpha = if (isFinishedWithoutScore) 128 else 255

        val average = athlete.average.formatDecimal().orLongDash()
        val price = athlete.price.formatDecimal().orLongDash()
        val valuation = athlete.priceVariance.formatDecimal().orLongDash()
        val score = athlete.score?.formatFloat().orLongDash()
        // Only the captain gets a captain score; everyone else gets null, as do the captain color
        // and icon below.
        val captainScore = if (isCaptain) athlete.captainScore?.formatFloat().orLongDash() else null

        val athleteScore = athlete.score

        // The captain's score is always black; otherwise null is gray, positive is green, any
        // other nonzero value is red and exactly zero is black, e.g. 3.5 is green and -1.2 is red.
        val scoreColor = when {
            isCaptain -> R.color.black
            athleteScore == null -> R.color.gray
            athleteScore > 0 -> R.color.green
            athleteScore.equals(0f).not() -> R.color.red
            else -> R.color.black
        }

        val captainScoreColor = when {
            isCaptain.not() -> null
            // Unlike scoreColor, a missing score is black here rather than gray.
            athleteScore == null -> R.color.black
            athleteScore > 0 -> R.color.green
            athleteScore.equals(0f).not() -> R.color.red
            else -> R.color.black
        }

        // Chosen from the sign of the athlete's plain score, not captainScore; null and zero share
        // the neutral icon.
        val captainScoreIcon = when {
            isCaptain.not() -> null
            athleteScore == null -> R.drawable.ico_public_phr_neutro_16
            athleteScore > 0 -> R.drawable.ico_public_emoji_feliz_16
            athleteScore < 0 -> R.drawable.ico_public_emoji_triste_16
            else -> R.drawable.ico_public_phr_neutro_16
        }

        return ScoredAthleteViewModel(
            athleteId = athlete.id,
            showCaptainFlag = isCaptain,
            canBeCaptain = athlete.position.isCoach.not(),
            athletePhoto = athlete.photoUrl,
            isImageBlackAndWhite = isFinishedWithoutScore,
            imageAlpha = imageAlpha,
            athleteName = athlete.nickName,
            positionAbbreviation = athlete.position.abbreviation,
            positionName = athlete.position.name,
            clubName = athlete.club.name,
            showValuationInformation = shouldShowLoseOrLocked,
            valuationValue = if (shouldShowLoseOrLocked) athlete.priceVariance.absoluteValue.formatDecimal()
                .orLongDash()
            else "",
            variation = valuation,
            score = score,
            scoreColorResId = scoreColor,
            average = average,
            valuationIndicatorResId = if (athlete.priceVariance >= 0) R.drawable.ico_public_seta_pra_cima_18 else R.drawable.ico_public_seta_pra_baixo_18,
            price = price,
            showSubstitutedIndicator = isSubstituted,
            didNotPlay = isFinishedWithoutScore,
            didValue = if (isFinishedWithoutScore) null else athlete.priceVariance >= 0,
            captainScore = captainScore,
            scoreImageResId = captainScoreIcon,
            captainScoreColorResId = captainScoreColor,
        )
    }

    fun addAthleteItem(
        athlete: Athlete?,
        athletePosition: Position,
        captainId: Int,
        hasSubstitution: Boolean,
        itemList: ArrayList<Any>,
        match: Match?,
        showCaptainFlag: Boolean?,
    ) {

        // A null athlete yields SubstituteEmptyPartialViewModel keyed by the slot's position id;
        // in both cases exactly one item is appended.
        val item = athlete?.let {

            val status = match?.status ?: MatchStatus.UNKNOW
            val isFinishedWithoutScore = status == MatchStatus.FINISHED && athlete.score == null

            val scoreValue = athlete.score?.formatFloat().orLongDash()
            return@let SubstitutePartialsViewModel(
                athleteId = athlete.id,
                name = athlete.nickName,
                positionAbbreviation = athlete.position.abbreviation.uppercase(Locale.getDefault()),
                positionName = athlete.position.name,
                clubName = athlete.club.name,
                picture = athlete.photoUrl,
                score = scoreValue,
                showCaptainEnabled = athlete.id == captainId,
                canBeCaptain = athlete.position.isCoach.not(),
                showSubstitutedIndicator = hasSubstitution,
                isTextStrikedout = !hasSubstitution,
                isImageBlackAndWhite = isFinishedWithoutScore,
                imageAlpha = if (isFinishedWithoutScore) 128 else 255,
                shouldShowValuation = showCaptainFlag == true,
                valuationValue = if (showCaptainFlag == true) athlete.priceVariance.absoluteValue.formatDecimal()
                    .orLongDash()
                else "",
                valuationIndicatorResId = if (athlete.priceVariance >= 0) R.drawable.ico_admin_seta_pra_cima_18 else R.drawable.ico_admin_seta_pra_baixo_18,
                didValue = if (isFinishedWithoutScore) null else athlete.priceVariance >= 0,
            )
        } ?: SubstituteEmptyPartialViewModel(
            athleteId = athletePosition.id,
            positionName = athletePosition.name,
        )

        itemList.add(item)
    }

    fun findAthleteMatch(athlete: Athlete, matchList: List<Match>): Match? {
        // Returns the first match where the athlete's club is either home or visiting, or null
        // when there is none.
        return matchList.find {
            it.houseClub.id == athlete.club.id ||
                it.visitingClub.id == athlete.club.id
        }
    }

    fun hasEntryWithId(positionId: Int, itemList: List<Substitution>): Boolean {
        // False for an empty list.
        return itemList.any { it.positionId == positionId }
    }
}
