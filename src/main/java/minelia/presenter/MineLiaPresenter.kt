/*
 * Turns a list of substitutions into one view model with a slot per position (forward, midfielder,
 * wing-back, defender, goalkeeper) and publishes it through a LiveData that observers get from
 * getObservable. For each position id, show takes the first matching substitution, resolves its
 * Position and builds an outgoing and an incoming athlete entry; hide publishes null instead. The
 * entry whose athlete id equals loggedUserId gets captain treatment: a visible score, a doubled
 * captain score and a sign-based bonus icon. LiveData.setValue must be called on the main thread.
 */
package minelia.presenter

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.clubs.Club
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.minelia.controller.MineLiaPlayersController
import prironex.AthleteViewModel
import prironex.MineLiaSubstitutionViewModel
import prironex.MineLiaSubstitutionsViewModel
import substitution.Substitution
import substitution.SwitchedAthlete

class MineLiaPresenter() : MineLiaPlayersController {

    /**
     * Holds the latest published state; a null value means the substitutions should be hidden.
     */
    private val observable: MutableLiveData<MineLiaSubstitutionsViewModel?> = MutableLiveData()

    override fun getObservable(): MutableLiveData<MineLiaSubstitutionsViewModel?> = observable

    override fun show(
        substitutions: List<Substitution>,
        loggedUserId: Int?,
        clubs: List<Club>,
        positions: List<Position>
    ) {
        // Each position is looked up on its own, so a position with no substitution leaves its
        // slot null in the published model.
        val forwards = findPair(substitutions, FORWARD, loggedUserId, clubs, positions)
        val midfielders = findPair(substitutions, MIDFIELDER, loggedUserId, clubs, positions)
        val wingbacks = findPair(substitutions, WING_BACK, loggedUserId, clubs, positions)
        // DEFENDER (id 3) fills the fullback slot of the view model.
        val defenders = findPair(substitutions, DEFENDER, loggedUserId, clubs, positions)
        val goalkeepers = findPair(substitutions, GOALKEEPER, loggedUserId, clubs, positions)


        observable.setValue(
            MineLiaSubstitutionsViewModel(
                strikerSubstitutionViewModel = forwards,
                midfielderSubstitutionViewModel = midfielders,
                wingbackSubstitutionViewModel = wingbacks,
                fullbackSubstitutionViewModel = defenders,
                goalkeeperSubstitutionViewModel = goalkeepers
            )
        )
    }

    override fun hide() {
        // Publishing null tells observers to hide the substitution display.
        this.observable.setValue(null)
    }


    private fun findPair(
        substitutions: List<Substitution>,
        positionId: Int,
        loggedUserId: Int?,
        clubs: List<Club>,
        positions: List<Position>
    ): MineLiaSubstitutionViewModel? {
        // Only the first substitution for a position is used; any later ones with the same
        // positionId are ignored.
        val substitution = substitutions.firstOrNull {
            it.positionId == positionId
        } ?: return null

        // first throws NoSuchElementException when no Position has this id, so positions must
        // contain every id that a matched substitution carries.
        val position = positions.first { it.id == substitution.positionId }

        return toEntryPair(substitution, loggedUserId, position, clubs)
    }

    companion object {

        /**
         * These ids are compared directly with Substitution.positionId and Position.id.
         */
        private const val GOALKEEPER = 1
        private const val WING_BACK = 2
        private const val DEFENDER = 3
        private const val MIDFIELDER = 4
        private const val FORWARD = 5

        private fun toEntry(
            athlete: SwitchedAthlete,
            loggedUserId: Int?,
            isOutgoing: Boolean,
            positions: Position,
            clubs: List<Club>
        ): AthleteViewModel {
            val photoUrl = athlete.photoUrl.orEmpty()
            // Outgoing athletes are drawn at half opacity (128 of 255) and, through
            // isBlackAndWhite, in black and white.
            val alpha = if (isOutgoing) 128 else 255
            val eventIcon =
                if (isOutgoing) R.drawable.ic_status_exited else R.drawable.ic_status_entered
            val eventTitle = if (isOutgoing) "Saiu" else "Entrou"
            // A null loggedUserId never matches, so with no user no entry gets captain treatment.
            val isLoggedUser = loggedUserId != null && athlete.id == loggedUserId
            // The club is looked up by clubId here and again for the name; with no matching club
            // the crest URL is empty and the name falls back through orLongDash.
            val crestUrl = clubs.firstOrNull { it.id == athlete.clubId }?.crests?.url60x60.orEmpty()
            val positionName = positions.abbreviation
            val clubName =
                clubs.firstOrNull { it.id == athlete.clubId }?.name.orLongDash()
            // Only the logged-user entry exposes its plain score; every other entry gets null
            // here.
            val fpp =
                athlete.score?.formatFloat().takeIf { isLoggedUser }
            // For the logged-user entry a score of 3.5 is doubled to 7.0 before formatting, while
            // other entries show their raw score; a null score falls back through orLongDash.
            val points =
                (if (isLoggedUser) athlete.score?.times(2) else athlete.score)?.formatFloat().orLongDash()

            return AthleteViewModel(
                    photoUrl = photoUrl,
            isBlackAndWhite = isOutgoing,
            photoAlpha = alpha,
            switchedImageResId = eventIcon,
            switchedImageContentDescription = eventTitle,
            showCaptainFlag = isLoggedUser,
            clubCrestUrl = crestUrl,
            nickName = athlete.nickName,
            positionAbbreviation = positionName,
            clubName = clubName,
            score = fpp,
            captainScore = points,
            captainBonusDrawableResId = if (isLoggedUser) {
                // The bonus icon follows the score's sign: plus for positive, minus for negative,
                // and the zero icon for both zero and a null score.
                athlete.score?.let { score ->
                    when {
                        score > 0f -> R.drawable.ic_player_points_status_plus_icon
                        score < 0f -> R.drawable.ic_player_points_status_minus_icon
                        else -> R.drawable.ic_player_points_status_zero_icon
                    }
                } ?: R.drawable.ic_player_points_status_zero_icon
            } else {
                // Entries other than the logged user's carry no bonus icon.
                null
            },
            captainScoreColorResId = when {
                // The colour is chosen from the raw score for every entry, logged user or not, and
                // a null score has its own colour.
                athlete.score == null -> R.color.atomic_cafc22
                athlete.score > 0f -> R.color.atomic_ag24
                athlete.score == 0f -> R.color.atomic_ac23
                else -> R.color.atomic_ap31
            }
        )
        }

        private fun toEntryPair(
            substitution: Substitution,
            loggedUserId: Int?,
            positions: Position,
            clubs: List<Club>
        ): MineLiaSubstitutionViewModel {
            // Each pair always holds the outgoing athlete flagged isOutgoing true and the incoming
            // one flagged false, with both sharing the same Position.
            return MineLiaSubstitutionViewModel (
                switchedOutAthleteModel = toEntry(substitution.switchedOut, loggedUserId, true, positions, clubs),
                switchedInAthleteModel = toEntry(substitution.switchedIn, loggedUserId, false, positions, clubs)
            )
        }
    }
}
