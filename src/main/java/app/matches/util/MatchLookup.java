/*
 * Static helpers for matches: finding a club's match, choosing a position icon resource and naming
 * a club's opponent.
 */
package app.matches.util;

import com.selvoro.cartolafc.matches.matches.repository.Match;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MatchLookup {
    @Nullable
    public static Match findMatch(int clubId, @Nullable List<Match> matches) {
        // A null list, null entries and null club sides are skipped; the first match with the id
        // as home or visitor wins, otherwise the result is null.
        if (matches != null) {
            for (Match match : matches) {
                if ((match != null && match.houseClub != null && match.houseClub.clubId == clubId) ||
                        (match != null && match.visitingClub != null && match.visitingClub.clubId == clubId)) {
                    return match;
                }
            }
        }
        return null;
    }

    public static int getPositionIconRes(int positionId) {
        // Position ids 2, 3, 5 and 7 each have their own resource; 6 and any unknown id share the
        // default.
        switch (positionId) {
            case 2:
                return 2131232081;
            case 3:
                return 2131232085;
            case 5:
                return 2131232082;
            case 7:
                return 2131232083;
            case 6:
            default:
                return 2131232084;
        }
    }

    @Nullable
    public static String getTeamName(Integer clubId, Match match) {
        String teamName = null;
        // clubId is unboxed here, so a null clubId throws NullPointerException.
        int id = clubId;

        if (match != null) {
            // Returns the other side's crest name: when clubId 10 is the home club, the visitor's
            // name is returned, and any non-home id, even one matching neither side, yields the
            // home name.
            teamName = match.houseClub.clubId == id
                    ? match.visitingClub.crest.name : match.houseClub.crest.name;
        }

        return teamName;
    }
}
