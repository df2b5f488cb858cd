/*
 * Converts an API club model into the domain Club. Any missing field, or a null model, becomes 0
 * for numbers and "" for text, so every Club argument built here is non-null. The crest URLs are
 * read from a map keyed by image size.
 */
package app.club;

import com.selvoro.cartolafc.api.clubs.model.ClubModel;
import com.selvoro.cartolafc.clubs.Club;
import com.selvoro.cartolafc.clubs.Crests;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ClubMapper {

    @NotNull
    public static Club toClub(ClubModel clubModel) {
        // A null model takes the null branch on every line below, giving a Club with id 0, empty
        // strings and three empty crest URLs.
        Integer idClub = clubModel != null ? clubModel.getId() : null;
        String nomeClub = clubModel != null ? clubModel.getName() : null;
        String apelidoClub = clubModel != null ? clubModel.getAbbreviation() : null;
        Integer idFormacaoClub = clubModel != null ? clubModel.getPosition() : null;
        HashMap<String, String> crests = clubModel != null ? clubModel.getCrests() : null;
        // Crest URLs are looked up by the keys "60x60", "45x45" and "30x30"; an absent map or key
        // gives "" for that size.
        String crest60 = crests != null ? crests.get("60x60") : null;
        String crest45 = crests != null ? crests.get("45x45") : null;
        String crest30 = crests != null ? crests.get("30x30") : null;
        Crests cruzeiroCrests = new Crests(
            crest60 != null ? crest60 : "",
            crest45 != null ? crest45 : "",
            crest30 != null ? crest30 : ""
        );
        String slug = clubModel != null ? clubModel.getFantasyName() : null;
        String url = clubModel != null ? clubModel.getUrl() : null;
        return new Club(
            idClub != null ? idClub : 0,
            nomeClub != null ? nomeClub : "",
            apelidoClub != null ? apelidoClub : "",
            idFormacaoClub != null ? idFormacaoClub : 0,
            cruzeiroCrests,
            slug != null ? slug : "",
            url != null ? url : ""
        );
    }
}
