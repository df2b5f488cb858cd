/*
 * Converts a substitution API model into a Substitution holding its position id and the athletes
 * switched in and out, each built by toAthlete.
 */
package substitution2;

import com.selvoro.cartolafc.api.athlete.model.AthleteModel;
import com.selvoro.cartolafc.api.auth.team.substitution.SubstitutionModel;

import substitution.Substitution;
import substitution.SwitchedAthlete;


import org.jetbrains.annotations.NotNull;

/**
 * Maps substitution API models
 *
 */
public final class SubstitutionMapper {

    @NotNull
    public static Substitution toSubstitution(@NotNull SubstitutionModel model) {
        return new Substitution(
                model.getPositionId(),
                toAthlete(model.getSwitchedIn()),
                toAthlete(model.getSwitchedOut())
        );
    }

    /**
     * The model must not be null, since its getters are called directly.
     */
    public static SwitchedAthlete toAthlete(AthleteModel model) {
        // A null photo URL becomes empty; otherwise every FORMATO is replaced with 220x220, so
        // ".../FORMATO.png" becomes ".../220x220.png".
        String photoUrl = model.getPhotoUrl();
        if(photoUrl == null) photoUrl = "";
        return new SwitchedAthlete(
                model.getId(),
                model.getNickName(),
                photoUrl.replace("FORMATO", "220x220"),
                model.getClubId(),
                model.getPositionId(),
                model.getStatusId(),
                model.getScore(),
                model.getPrice());
    }
}
