package mapper

import com.selvoro.cartolafc.api.athlete.model.AthleteModel
import com.selvoro.cartolafc.api.auth.team.substitution.SubstitutionModel
import substitution.Substitution
import substitution.SwitchedAthlete

/**
 * The server's substitution: the position and the athletes who came in and went out.
 */
fun SubstitutionModel.toSubstitution() =
    Substitution(positionId, switchedIn.toSwitchedAthlete(), switchedOut.toSwitchedAthlete())

private fun AthleteModel.toSwitchedAthlete() =
    SwitchedAthlete(id, nickName, photoUrl, clubId, positionId, statusId, score, price)
