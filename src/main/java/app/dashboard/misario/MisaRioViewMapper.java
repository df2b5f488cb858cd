package app.dashboard.misario;

import app.misario.MisaRioAthlete;

import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.dashboard.misario.view.MisaRioAthleteViewModel;
import com.selvoro.cartolafc.dashboard.misario.view.R;

import java.util.Locale;

public final class MisaRioViewMapper {

    /**
     * position is zero-based, so 0 shows as "1º". A null club, or one with no fantasy name, gives
     * an empty name.
     */
    public static MisaRioAthleteViewModel toViewModel(MisaRioAthlete model, int position, Club club) {

        // Locale.ROOT keeps the abbreviation's case independent of the device language.
        // positionAbbreviation must not be null.
        return new MisaRioAthleteViewModel(
                model.getAthleteId(),
                model.getPhotoUrl(),
                (position + 1) + "º",
                model.getClubCrestUrl(),
                model.getNickName(),
                model.getPositionAbbreviation().toUpperCase(Locale.ROOT),
                club != null && club.getFantasyName() != null ? club.getFantasyName() : "",
                model.getPicksCount(),
                R.drawable.profile,
                R.drawable.placeholder_no_preview
        );

    }
}
