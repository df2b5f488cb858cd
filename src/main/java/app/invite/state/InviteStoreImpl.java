/*
 * Keeps the invited league's id, team count, name, slug and privacy in static fields, so all
 * instances share one set of values. Every field is null until save runs and becomes null again
 * after clear.
 */
package app.invite.state;

import org.jetbrains.annotations.NotNull;

public final class InviteStoreImpl implements InviteStore {

    /**
     * Read through the getters; callers must expect null whenever save has not run since start or
     * since the last clear.
     */
    public static Integer leagueId = null;
    public static Integer teamCount = null;
    public static String leagueName = null;
    public static String leagueSlug = null;
    public static String leaguePrivacy = null;

    @NotNull
    public static final InviteStoreImpl INSTANCE = new InviteStoreImpl();

    @Override
    public void clear() {
        // Resets all five fields together, so callers never see a mix of old and new league data.
        leagueId = null;
        teamCount = null;
        leagueName = null;
        leagueSlug = null;
        leaguePrivacy = null;
    }

    @Override
    public String getLeagueName() {
        return leagueName;
    }

    @Override
    public String getLeagueSlug() {
        return leagueSlug;
    }

    @Override
    public String getLeaguePrivacy() {
        return leaguePrivacy;
    }

    @Override
    public Integer getTeamCount() {
        return teamCount;
    }

    @Override
    public Integer getLeagueId() {
        return leagueId;
    }

    @Override
    public void save(
            int id,
            int teamCount,
            @NotNull String leagueName,
            @NotNull String slug,
            @NotNull String privacy
    ) {
        leagueId = id;
        // The teamCount and leagueName parameters hide the static fields of the same name, so the
        // class name is needed to assign the fields instead of the parameters.
        InviteStoreImpl.teamCount = teamCount;
        InviteStoreImpl.leagueName = leagueName;
        leagueSlug = slug;
        leaguePrivacy = privacy;
    }
}
