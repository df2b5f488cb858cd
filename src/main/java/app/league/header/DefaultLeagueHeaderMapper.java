/*
 * Builds a league header state from a LeagueDetail and always produces the Editorial variant. Each
 * optional editorial field falls back on its own terms. A missing background becomes an empty
 * string, while a missing link or rule stays null, so the state can carry a null link and subtitle
 * even when the editorial object exists.
 */
package app.league.header;

import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import editorial.Editorial;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DefaultLeagueHeaderMapper implements LeagueHeaderMapper2 {
    @Override
    @NotNull
    public LeagueHeaderState toHeaderModel(@NotNull LeagueDetail leagueDetail) {
        String imageUrl;
        String upperLink;
        String link;
        String subtitle;

        Editorial editorial = leagueDetail.getEditorial();
        String fallback = "";
        if (editorial == null || (imageUrl = editorial.getBackground()) == null) {
            imageUrl = fallback;
        }
        // Locale.ROOT makes the uppercasing independent of the device language; for example, "liga
        // amigos" becomes "LIGA AMIGOS" on every device.
        String upperCase = leagueDetail.getLeague().getName().toUpperCase(Locale.ROOT);

        Editorial linkEditorial = leagueDetail.getEditorial();
        if (linkEditorial == null || (link = linkEditorial.getLink()) == null) {
            upperLink = null;
        } else {
            String upperCaseLink = link.toUpperCase(Locale.ROOT);

            upperLink = upperCaseLink;
        }
        String zaldavanUrl = leagueDetail.getLeague().getZaldavan().getPngUrl();
        String description = leagueDetail.getLeague().getDescription();

        Editorial subtitleEditorial = leagueDetail.getEditorial();
        if (subtitleEditorial == null || (subtitle = subtitleEditorial.getRule()) == null) {
            subtitle = null;
        }

        // The arguments are, in order: background, uppercased name, uppercased link or null, PNG
        // url, description, and rule or null.
        return new LeagueHeaderState.Editorial(imageUrl, upperCase, upperLink, zaldavanUrl, description, subtitle);
    }
}
